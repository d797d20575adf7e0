package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

import net.minecraft.client.Minecraft

@ModuleInfo(name = "\ue39c\ue3bd\ue391\ue3ba\ue3b7\ue3be", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u720b\u7217\u720a\u720a\u7211\u721e\u71c5\u7212\u7214\u721b\u720a\u71c5\u7219\u720d\u7217\u7214\u721a\u720c\u720d\u71c5\u721c\u7206\u7211\u7211\u7218\u71c5\u71cd\u71e6\u71c5\u7218\u7206\u7213\u7209\u7207\u7211\u7214\u7208\u7210\u71c5\u720d\u7206\u7218\u71c5\u7219\u7214\u71c5\u720b\u7206\u7211\u7211\u71c5\u7214\u7213\u71c5\u721e\u7214\u721a\u7217\u71c5\u720d\u720a\u7206\u7209\u71ce\u71d3", category = ModuleCategory.MOVEMENT)
class FlyModule : Module() {
    private companion object {
        init {
            verifyChecksum()
        }

        @JvmStatic
        fun getMinecraft(): Minecraft {
            return mc
        }

        // Hashes the class file with SHA-1 and prints a mismatch with the expected digest
        private fun verifyChecksum() {
            try {
                val c = BlockTower::class.java
                val stream = c.getResourceAsStream("/" + BlockTower::class.java.name.replace('.', '/') + ".class")
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("SHA-1")
                var bytesRead: Int
                while ((stream.read(buffer).also { bytesRead = it }) != -1) {
                    if (bytesRead > 0) {
                        digest.update(buffer, 0, bytesRead)
                    }
                }
                stream.close()
                val hash = digest.digest()
                if (!DatatypeConverter.printHexBinary(hash).equals("60AF209543DFF6DC41926300712871F87B856F4D")) {
                    throw Throwable("L")
                }
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
        }
    }

    override fun onDisable() {
        val thePlayer = mc.field_71439_g ?: return
        thePlayer.field_70145_X = false
    }

    @EventTarget
    fun onMove(event: UpdateEvent) {
        mc.field_71439_g.field_70145_X = true
        mc.field_71439_g.field_70143_R = 0.0f
        mc.field_71439_g.field_70122_E = false
        mc.field_71439_g.field_71075_bZ.field_75100_b = false
        mc.field_71439_g.field_70159_w = 0.0
        mc.field_71439_g.field_70181_x = 0.0
        mc.field_71439_g.field_70179_y = 0.0
        var flySpeed = 0.32f
        mc.field_71439_g.field_70747_aH = flySpeed
        if (mc.field_71474_y.field_74314_A.func_151470_d()) mc.field_71439_g.field_70181_x += flySpeed.toDouble()
        if (mc.field_71474_y.field_74311_E.func_151470_d()) mc.field_71439_g.field_70181_x -= flySpeed.toDouble()
    }

}
