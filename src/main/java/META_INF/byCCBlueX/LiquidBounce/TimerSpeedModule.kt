package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter
import net.minecraft.client.Minecraft

@ModuleInfo(name = "\ue3a2\ue3b7\ue3bb\ue3b3\ue3c0", description = "\u71e8\u720d\u7206\u7213\u720c\u720a\u7218\u71c5\u7219\u720d\u720a\u71c5\u7218\u7215\u720a\u720a\u7209\u71c5\u7214\u720b\u71c5\u7219\u720d\u720a\u71c5\u720a\u7213\u7219\u720e\u7217\u720a\u71c5\u720c\u7206\u7212\u720a\u71d3", category = ModuleCategory.WORLD) class TimerSpeedModule : Module() {
    private val timerSpeedValue: FloatValue = FloatValue(strings[0]!!, 2.0f, 0.1f, 10.0f)

    override fun onDisable() {
        getMinecraft().field_71439_g ?: return
        getMinecraft().field_71428_T.field_74278_d = 1.0f
    }

    @EventTarget fun onWorld(event: WorldEvent) {
        if (event.worldClient != null) return
        setState(false)
    }

    @EventTarget fun onTick(event: UpdateEvent) {
        getMinecraft().field_71428_T.field_74278_d = timerSpeedValue.get()
    }

    companion object {
        private lateinit var parts: Array<String?>
        private lateinit var strings: Array<String?>

        init {
            verifyChecksum()
            // The encoded string and its key are carried in the source file name
            parts = StringTable.split(Exception().stackTrace[0].fileName, "\u205f", 2).toList().toTypedArray<String?>()
            strings = arrayOfNulls(1)
            decodeStrings()
            reverseStrings()
        }

        private fun xorCipher(input: String, key: String): String {
            val keyChars = key.toCharArray()
            val builder = StringBuilder()
            for (i in input.indices) {
                builder.append((input[i].toInt() xor keyChars[i % keyChars.size].toInt()).toChar())
            }
            return builder.toString()
        }

        fun reverseStrings() {
            val reversed = arrayOfNulls<String>(strings.size)
            var j = 0
            for (i in strings.size - 1 downTo 0) {
                reversed[j] = strings[i]
                j++
            }
            strings = reversed
        }

        fun getMinecraft(): Minecraft = Module.mc

        private fun decodeStrings() {
            val target = strings
            val input = parts[0]
            parts[0] = null
            val key = parts[1]
            parts[1] = null
            target[0] = xorCipher(input!!, key!!)
        }

        // Compares the SHA-1 of the class file against a fixed digest
        private fun verifyChecksum() {
            try {
                val inputStream = VerifiedClass::class.java.getResourceAsStream("/" + VerifiedClass::class.java.name.replace('.', '/') + ".class")
                val buffer = ByteArray(1024)
                val sha1Digest = MessageDigest.getInstance("SHA-1")
                var bytesRead: Int
                do {
                    bytesRead = inputStream.read(buffer)
                    if(bytesRead > 0) {
                        sha1Digest.update(buffer, 0, bytesRead)
                    }
                } while(bytesRead != -1)
                inputStream.close()
                if (DatatypeConverter.printHexBinary(sha1Digest.digest()).equals("C06681AC9FB0AA09C86D31A9BBCE7499D8431FEE")) {
                } else {
                    throw Throwable("pDzJpvh")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
