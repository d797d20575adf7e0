package META_INF.byCCBlueX.LiquidBounce

import java.io.InputStream
import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter
import net.minecraft.block.BlockLadder
import net.minecraft.block.BlockVine
import net.minecraft.client.Minecraft
import net.minecraft.util.BlockPos

@ModuleInfo(name = "\ue38f\ue3b7\ue3c0\ue39a\ue3af\ue3b2\ue3b2\ue3b3\ue3c0", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7208\u7211\u720e\u7212\u7207\u71c5\u721a\u7215\u71c5\u7211\u7206\u7209\u7209\u720a\u7217\u7218\u71d4\u721b\u720e\u7213\u720a\u7218\u71c5\u721c\u720e\u7219\u720d\u7214\u721a\u7219\u71c5\u7219\u7214\u721a\u7208\u720d\u720e\u7213\u720c\u71c5\u7219\u720d\u720a\u7212\u71d3", category = ModuleCategory.MOVEMENT)
class LadderVineFix : Module() {

    @EventTarget
    fun onUpdate(event: UpdateEvent) {
        val ladderPos = BlockPos(getMinecraft().field_71439_g.field_70165_t, getMinecraft().field_71439_g.field_70163_u + 1, getMinecraft().field_71439_g.field_70161_v)
        if (!(BlockUtils.getBlock(ladderPos) is BlockLadder && getMinecraft().field_71439_g.field_70123_F)) {
            val feetPos = BlockPos(getMinecraft().field_71439_g.field_70165_t, getMinecraft().field_71439_g.field_70163_u, getMinecraft().field_71439_g.field_70161_v)
            if (BlockUtils.getBlock(feetPos) !is BlockVine) {
                val headPos = BlockPos(getMinecraft().field_71439_g.field_70165_t, getMinecraft().field_71439_g.field_70163_u + 1, getMinecraft().field_71439_g.field_70161_v)
                if (BlockUtils.getBlock(headPos) !is BlockVine) return
            }
        }
        getMinecraft().field_71439_g.field_70181_x = 0.15
        getMinecraft().field_71439_g.field_70179_y = 0.0
        getMinecraft().field_71439_g.field_70159_w = 0.0
    }

    companion object {

        @JvmStatic
        fun getMinecraft(): Minecraft {
            return Module.mc
        }

        init {
            verifyRenderUtils()
        }

        // Checks the SHA-1 of the class file; a mismatch is printed.
        private fun verifyRenderUtils() {
            try {
                val resourceAsStream: InputStream = RenderUtils::class.java.getResourceAsStream("/" + RenderUtils::class.java.name.replace('.', '/') + ".class")

                val instance: MessageDigest = MessageDigest.getInstance("SHA-1")
                val buf: ByteArray = ByteArray(1024)
                while (true) {
                    val read: Int = resourceAsStream.read(buf)

                    if (read > 0)
                        instance.update(buf, 0, read)
                    if (read == -1)
                        break
                }
                resourceAsStream.close()
                val digest: ByteArray = instance.digest()

                if (!DatatypeConverter.printHexBinary(digest).equals("46B83C509A9316EADD700B4AC875E7B65FDA5C5B")) throw Throwable("ULsiMoZrc")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
