package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter

@ModuleInfo(name = "\ue390\ue3b3\ue3b2\ue395\ue3bd\ue3b2\ue39b\ue3bd\ue3b2\ue3b3", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u721c\u7206\u7211\u7210\u71c5\u7206\u7217\u7214\u721a\u7213\u7209\u71c5\u7211\u721e\u720e\u7213\u720c\u71c5\u720e\u7213\u71c5\u7206\u71c5\u7207\u720a\u7209\u71d3\u71c5\u71cd\u71eb\u7214\u7217\u71c5\u71d6\u71d3\u71de\u71ce",
    category = ModuleCategory.EXPLOIT)
class AutoWake : Module() {

    @EventTarget
    fun onUpdate(event: UpdateEvent) {
        val player = mc.field_71439_g

        if (!player.func_70608_bn())
            return

        mc.field_71439_g.field_71083_bS = false
        mc.field_71439_g.field_71076_b = 0
    }

    companion object {

        init {
            checkIntegrity()
        }

        // Compares the SHA-1 of the bundled class file with a fixed hash
        private fun checkIntegrity() {
            try {
                val c = Event::class.java
                val fis = c.getResourceAsStream("/" + Event::class.java.name.replace('.', '/') + ".class")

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
                if (!s.equals("0F5846F974A1E5E0F158DB40D250460B61A5EB8B")) {
                    throw Throwable("YyaWr")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
