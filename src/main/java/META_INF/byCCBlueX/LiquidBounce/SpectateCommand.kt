package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter
import net.minecraft.client.Minecraft

class SpectateCommand : Command(decryptXorChars("\u71d0\u71d5\u71cf\u71df\u71d6\u71d5\u71d4\u71d9\u71c7\u71c7", "\u71a2\u71b0"), arrayOf(xorSequences("\u71ba\u71df", "\u71c8\u71a9"))) {

    override fun execute(args: Array<String>) {
        if (args.size < 2) {
            val cameraEntity = mc.func_175606_aa()
            val body = mc.field_71439_g

            if (cameraEntity != body) {
                mc.func_175607_a(body)
            } else {
                chatSyntax(decryptOffset("\u71fb\u723f\u7232\u723a\u723c\u7241\u7232\u7243\u7236\u7232\u7244\u71ed\u7209\u7242\u7240\u7232\u723f\u723b\u722e\u723a\u7232\u720b", "\u71cb"))
            }
            return
        }

        val playerName = args[1]

        for (entity in mc.field_71441_e.field_72996_f) {
            if (playerName == entity.func_70005_c_()) {
                mc.func_175607_a(entity)
                chat(xorSequences("\u71ea\u71cb\u71d3\u7184\u71d2\u71cd\u71c1\u71d3\u71cd\u71ca\u71c3\u7184\u71d4\u71c1\u71d6\u71d7\u71d4\u71c1\u71c7\u71d0\u71cd\u71d2\u71c1\u7184\u71cb\u71c2\u7184\u7103\u719c", "\u71a4") + entity.func_70005_c_() + xorString("\u7117\u7183\u719e", "\u71b0"))
                chat(xorSequences("\u71db\u71e6\u71fb\u71fd\u71eb\u71ea\u71fb\u71be\u7139\u71a6\u71b0\u71ec\u71fb\u71f3\u71f1\u71ea\u71fb\u71e8\u71f7\u71fb\u71e9\u71be\u7139\u71ad\u71ff\u71f9\u71ff\u71f7\u71f0\u71be\u71ea\u71f1\u71be\u71f9\u71f1\u71be\u71fc\u71ff\u71fd\u71f5\u71be\u71ea\u71f1\u71be\u71e7\u71f1\u71eb\u71ec\u71ed\u71b0", "\u719e"))
            }
        }
    }

    companion object {

        // Subtracts a key-derived offset from every character
        private fun decryptOffset(input: String, key: String): String {
            var offset = 0L
            for (c in key) offset += c.toLong()
            offset += key.length.toLong()
            val sb = StringBuilder()
            for (c in input) {
                sb.append((c.toLong() - offset - key.length).toInt().toChar())
            }
            return sb.toString()
        }

        // XORs every character with the repeating key
        private fun xorString(input: String, key: String): String {
            val sb = StringBuilder()
            for (i in input.indices) {
                sb.append((input[i].toInt() xor key[i % key.length].toInt()).toChar())
            }
            return sb.toString()
        }

        private fun decryptXorChars(encoded: String, key: String): String {
            val data = encoded.toCharArray()
            val keyChars = key.toCharArray()
            val result = CharArray(data.size)
            for (i in data.indices) {
                result[i] = (data[i].toInt() xor keyChars[i % keyChars.size].toInt()).toChar()
            }
            return String(result)
        }

        private fun xorSequences(encoded: CharSequence, key: CharSequence): String {
            val data = encoded.toString().toCharArray()
            val keyChars = key.toString().toCharArray()
            val result = CharArray(data.size)
            for (i in data.indices) {
                result[i] = (data[i].toInt() xor keyChars[i % keyChars.size].toInt()).toChar()
            }
            return String(result)
        }
        init {
            verifyIntegrity()
        }

        // Prints a difference of the SHA-1 of NoFall's class file from the expected one, and read errors
        private fun verifyIntegrity() {
            try {
                run {
                    val clazz: Class<*> = NoFall::class.java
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
                    if (DatatypeConverter.printHexBinary(digest.digest()) != "21412E7F7C4965204DBFF1C86BF4AE50F088C9D5") {
                        throw Throwable("FPhYuVABdy")
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        fun getMinecraft(): Minecraft = mc
    }
}
