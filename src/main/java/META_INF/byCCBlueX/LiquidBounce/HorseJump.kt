/*
 * Registers a movement module whose update handler writes two fixed values onto
 * minecraft.field_71439_g on every UpdateEvent. When the class is initialised, the companion
 * hashes PlayerStateResetClass's class bytes with SHA-1 and compares the result with a fixed hex
 * string. A mismatch or any error is only printed, so loading continues.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

import net.minecraft.client.Minecraft

@ModuleInfo(
    name = "\ue39e\ue3b3\ue3c0\ue3b4\ue3b3\ue3b1\ue3c2\ue396\ue3bd\ue3c0\ue3c1\ue3b3\ue398\ue3c3\ue3bb\ue3be",
    description = "\u71e6\u721a\u7219\u7214\u7212\u7206\u7219\u720e\u7208\u7206\u7211\u7211\u721e\u71c5\u720f\u721a\u7212\u7215\u7218\u71c5\u721c\u720d\u720a\u7213\u71c5\u7219\u720d\u720a\u71c5\u720f\u721a\u7212\u7215\u71c5\u7207\u7206\u7217\u71c5\u7214\u720b\u71c5\u7206\u71c5\u720d\u7214\u7217\u7218\u720a\u71c5\u720e\u7218\u71c5\u720b\u720e\u7211\u7211\u720a\u7209\u71c5\u721a\u7215\u71c5\u7208\u7214\u7212\u7215\u7211\u720a\u7219\u720a\u7211\u721e\u71d3",
    category = ModuleCategory.MOVEMENT
)
class HorseJump : Module() {
    companion object {
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }

        // Compares the SHA-1 of PlayerStateResetClass's class file with a fixed value; a mismatch is printed
        private fun verifyPlayerStateHash() {
            try {
                // With the leading slash, Class.getResourceAsStream resolves the path from the
                // classpath root, not from this class's package.
                val classLoader = PlayerStateResetClass::class.java
                val resource: String =
                    "/" + PlayerStateResetClass::class.java.name.replace('.', '/') + ".class"
                val byteStream = classLoader.getResourceAsStream(resource)
                val buf = ByteArray(1024)
                val m = MessageDigest.getInstance("SHA-1")

                do {
                    var len: Int
                    // A null stream makes !! throw NullPointerException, which the catch only
                    // prints. Only the len bytes actually read are hashed, and the loop ends when
                    // read returns -1.
                    len = byteStream!!.read(buf)
                    if (len > 0) {
                        m.update(buf, 0, len)
                    }
                } while (len != -1)

                byteStream.close()
                val digest = m.digest()
                // printHexBinary yields uppercase hex, so it compares exactly with the uppercase
                // constant.
                val hash = DatatypeConverter.printHexBinary(digest)
                if (!hash.equals("085AEA49E5DB71383EB9C991CC3C91C30D5F6A32")) {
                    throw Throwable("Hz")
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        /**
         * Reads Module.mc again on each access.
         */
        val minecraft: Minecraft
            get() {
                return Module.mc
            }

        init {
            try {
                verifyPlayerStateHash()
            } catch (throwable: Throwable) {
                throw rethrow(throwable)
            }
        }
    }

    @EventTarget
    fun onUpdate(event: UpdateEvent) {
        // Both writes repeat on every update, so any change made to these values between updates
        // is overwritten.
        minecraft.field_71439_g.field_110320_a = 9
        minecraft.field_71439_g.field_110321_bQ = 1.0f
    }
}
