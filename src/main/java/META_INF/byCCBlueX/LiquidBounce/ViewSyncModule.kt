package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

import net.minecraft.client.Minecraft

@ModuleInfo(name = "\ue394\ue3c0\ue3b3\ue3b3\ue3c8\ue3b3", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7218\u7219\u7206\u721e\u71c5\u7218\u7219\u721a\u7208\u7210\u71c5\u720e\u7213\u71c5\u7212\u720e\u7209\u71c5\u7206\u720e\u7217\u71d3", category = ModuleCategory.MOVEMENT)
class ViewSyncModule : Module() {
    private companion object {
        init {
            verifyIntegrity()
        }

        @JvmStatic
        fun getMinecraft(): Minecraft {
            return mc
        }

        // Hashes the class file with SHA-1 and prints a mismatch with the expected digest
        private fun verifyIntegrity() {
            try {
                val c = ServerConnector::class.java
                val stream = c.getResourceAsStream("/" + ServerConnector::class.java.name.replace('.', '/') + ".class")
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
                if (!DatatypeConverter.printHexBinary(hash).equals("F62B7B96BE3778913613D488EC673D064FAF0E9D")) {
                    throw Throwable("Bqg")
                }
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
        }
    }

    override fun onDisable() {
        val thePlayer = mc.field_71439_g ?: return
        thePlayer.field_70128_L = false
    }

    @EventTarget
    fun onUpdate(event: UpdateEvent) {
        mc.field_71439_g.field_70128_L = true
        mc.field_71439_g.field_70177_z = mc.field_71439_g.field_71109_bG
        mc.field_71439_g.field_70125_A = mc.field_71439_g.field_70726_aT
    }

}
