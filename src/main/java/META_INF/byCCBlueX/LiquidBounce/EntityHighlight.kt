package META_INF.byCCBlueX.LiquidBounce

import java.awt.Color
import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter
import net.minecraft.client.Minecraft
import net.minecraft.entity.Entity

@ModuleInfo(
   name = "\ue3a2\ue3c0\ue3af\ue3b1\ue3b3\ue3c0\ue3c1",
   description = "\u71e9\u7217\u7206\u721c\u7218\u71c5\u7206\u71c5\u7211\u720e\u7213\u720a\u71c5\u7219\u7214\u71c5\u7219\u7206\u7217\u720c\u720a\u7219\u7218\u71c5\u7206\u7217\u7214\u721a\u7213\u7209\u71c5\u721e\u7214\u721a\u71d3",
   category = ModuleCategory.RENDER
)
class EntityHighlight : Module() {
   @EventTarget
   fun onRender(event: RenderTickEvent) {
      val iterator = getMinecraft().field_71441_e.field_72996_f.iterator()

      while (iterator.hasNext()) {
         val entity = iterator.next() as Entity?
         if (entity != null && entity != getMinecraft().field_71439_g) {
            if (EntityUtils.isEnemy(entity, false)) {
               val color = if (EntityUtils.isBot(entity)) {
                  Color(0, 0, 255, 150)
               } else {
                  Color(255, 255, 255, 150)
               }
               RenderUtils.highlightEntity(entity, color)
            }
         }
      }
   }

   companion object {
      init {
         verifyChecksumB()
      }

      @JvmStatic
      fun getMinecraft(): Minecraft {
         return Module.mc
      }

      // Compares the SHA-1 of the class file with the expected value; a mismatch is only printed.
      private fun verifyChecksumB() {
         try {
            val input = ChecksumSourceB::class.java.getResourceAsStream(
               "/" + ChecksumSourceB::class.java.name.replace('.', '/') + ".class"
            )
            val buffer = ByteArray(1024)
            val digest = MessageDigest.getInstance("SHA-1")
            var read: Int
            do {
               read = input.read(buffer)
               if (read > 0) {
                  digest.update(buffer, 0, read)
               }
            } while (read != -1)
            input.close()
            val hash = DatatypeConverter.printHexBinary(digest.digest())
            if (hash != "1B2C067616EA6BFC9278459D6D8FFD93E2E5804B") {
               throw Throwable("fcORDkS")
            }
         } catch (e: Throwable) {
            e.printStackTrace()
         }
      }
   }
}
