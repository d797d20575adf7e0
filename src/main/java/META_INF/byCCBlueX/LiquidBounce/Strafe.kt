package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter

@ModuleInfo(name = "\ue3a1\ue3c2\ue3c0\ue3af\ue3b4\ue3b3", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u720b\u7217\u720a\u720a\u7211\u721e\u71c5\u7212\u7214\u721b\u720a\u71c5\u720e\u7213\u71c5\u7212\u720e\u7209\u71c5\u7206\u720e\u7217\u71d3", category = ModuleCategory.MOVEMENT)
class Strafe : Module() {


    @EventTarget
    fun onMotion(event: MotionEvent){
        if (event.eventState == EventState.POST) {
            return
        }
        MovementUtils.applyMovement()
    }

    companion object {
        init {
            verifyModule()
        }

        // Prints a mismatch of the SHA-1 of Fullbright's class file with the expected one, and read errors
        private fun verifyModule() {
            try {
                run {
                    val clazz: Class<*> = Fullbright::class.java
                    val stream = clazz.getResourceAsStream("/" + clazz.name.replace('.', '/') + ".class")
                    val buffer = ByteArray(1024)
                    val digest = MessageDigest.getInstance("SHA-1")
                    while (true) {
                        val read = stream.read(buffer)
                        if (read > 0) {
                            digest.update(buffer, 0, read)
                        }
                        if (read == -1) {
                            break
                        }
                    }
                    stream.close()
                    if (DatatypeConverter.printHexBinary(digest.digest()) != "4236BA85ADFA2B8A83418995C08D493F55079ED2") {
                        throw Throwable("qPlxNT")
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
