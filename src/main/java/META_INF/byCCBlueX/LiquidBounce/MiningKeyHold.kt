package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter
import net.minecraft.client.Minecraft
import net.minecraft.client.settings.GameSettings
import net.minecraft.init.Blocks

@ModuleInfo(
   name = "\ue38f\ue3c3\ue3c2\ue3bd\ue390\ue3c0\ue3b3\ue3af\ue3b9",
   description = "\u71e6\u721a\u7219\u7214\u7212\u7206\u7219\u720e\u7208\u7206\u7211\u7211\u721e\u71c5\u7207\u7217\u720a\u7206\u7210\u7218\u71c5\u7219\u720d\u720a\u71c5\u7207\u7211\u7214\u7208\u7210\u71c5\u721e\u7214\u721a\u71c5\u7206\u7217\u720a\u71c5\u7211\u7214\u7214\u7210\u720e\u7213\u720c\u71c5\u7206\u7219\u71d3",
   category = ModuleCategory.WORLD
)
class MiningKeyHold : Module() {
   companion object {
      init {
         verifyChecksumA()
      }

      @JvmStatic
      fun getMinecraft(): Minecraft {
         return Module.mc
      }

      // Compares the SHA-1 of the class file with the expected value; a mismatch is printed.
      private fun verifyChecksumA() {
         try {
            val input = ChecksumSourceA::class.java.getResourceAsStream(
               "/" + ChecksumSourceA::class.java.name.replace('.', '/') + ".class"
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
            if (hash != "D670A39DF95B7551C992AA67111DEE2A33F6866A") {
               throw Throwable("lbfae")
            }
         } catch (e: Throwable) {
            e.printStackTrace()
         }
      }
   }

   @EventTarget
   fun onUpdate(event: UpdateEvent) {
      if (getMinecraft().field_71476_x != null) {
         if (getMinecraft().field_71476_x.func_178782_a() != null) {
            val keyBinding = getMinecraft().field_71474_y.field_74312_F
            val world = getMinecraft().field_71441_e
            val pos = getMinecraft().field_71476_x.func_178782_a()
            val block = world.func_180495_p(pos).func_177230_c()
            keyBinding.field_74513_e = block != Blocks.field_150350_a
         }
      }
   }

   override fun onDisable() {
      if (!GameSettings.func_100015_a(getMinecraft().field_71474_y.field_74312_F)) {
         getMinecraft().field_71474_y.field_74312_F.field_74513_e = false
      }
   }
}
