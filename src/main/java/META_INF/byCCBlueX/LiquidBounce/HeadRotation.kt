package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter

@ModuleInfo(name = "\ue396\ue3b3\ue3af\ue3b2\ue3a0\ue3bd\ue3c2\ue3af\ue3c2\ue3b7\ue3bd\ue3bc\ue3c1", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7218\u720a\u720a\u71c5\u7218\u720a\u7217\u721b\u720a\u7217\u71d2\u7218\u720e\u7209\u720a\u7209\u71c5\u720d\u720a\u7206\u7209\u71c5\u7217\u7214\u7219\u7206\u7219\u720e\u7214\u7213\u7218\u71d3", category = ModuleCategory.RENDER)
class HeadRotation : Module() {
    @EventTarget
    fun onRotation(event: RenderTickEvent) {
        if (BowAimer.rotation != null) {
            mc.field_71439_g.field_70759_as = BowAimer.rotation!!.yaw
        }
    }

    companion object {

        init {
            checkIntegrity()
        }

        // Compares the SHA-1 of the bundled class file with a fixed hash
        private fun checkIntegrity() {
            try {
                val c = ConfigFile::class.java
                val fis = c.getResourceAsStream("/" + ConfigFile::class.java.name.replace('.', '/') + ".class")

                val buf = ByteArray(1024)

                val digest = MessageDigest.getInstance("SHA-1")
                var n = 0
                while (true) {
                    n = fis.read(buf)
                    if (n > 0) {
                        digest.update(buf, 0, n)
                    }
                    if (n == -1) {
                        break
                    }
                }
                fis.close();
                val s: String = DatatypeConverter.printHexBinary(digest.digest())
                if (!s.equals("1444EE430FB2DC9298E9B4E24C10A5293ED8D823")) {
                    throw Throwable("IySck")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
