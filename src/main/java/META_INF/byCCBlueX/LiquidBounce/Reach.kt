package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

@ModuleInfo(
    name = "\ue3a0\ue3b3\ue3af\ue3b1\ue3b6",
    description = "\u71ee\u7213\u7208\u7217\u720a\u7206\u7218\u720a\u7218\u71c5\u721e\u7214\u721a\u7217\u71c5\u7217\u720a\u7206\u7208\u720d\u71d3",
    category = ModuleCategory.PLAYER,
)
class Reach : Module() {

    // Range values
    val minRange = FloatValue(encodedStrings[0], 3.5f, 3f, 7f)
    val maxRange = FloatValue(encodedStrings[0x1], 5f, 4.5f, 7f)

    // Get the larger of the two values
    fun getMaxValue(): Float {
        val min = minRange.get()
        val max = maxRange.get()
        // The allowed ranges overlap (3–7 and 4.5–7), so min can exceed max. The larger is
        // returned either way, e.g. min 6.5 and max 5 gives 6.5.
        return if (min > max) min else max
    }

    companion object {
        private lateinit var pendingStrings: Array<String?>
        private lateinit var encodedStrings: Array<String?>

        // Static block
        init {
            verifyChecksum()

            // The encrypted string data is carried in the source file name
            pendingStrings = StringTable.split(Exception().stackTrace[0].fileName, "\u205f", 4)

            // This is filled during class initialisation, so it is set before any instance reads
            // slots 0 and 1 for its values.
            encodedStrings = arrayOfNulls<String>(2)

            decryptStrings()
        }

        // checksum
        private fun verifyChecksum() {
            try {
                val clazz = handleUpdateModule::class.java
                val classFileName = "/" + clazz.name.replace('.', '/') + ".class"
                val inputStream = clazz.getResourceAsStream(classFileName)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                val digest = MessageDigest.getInstance("SHA-1")

                while (true) {
                    // A read of 0 bytes neither updates the digest nor ends the loop; only -1
                    // stops it.
                    bytesRead = inputStream.read(buffer)
                    if (bytesRead > 0) {
                        digest.update(buffer, 0, bytesRead)
                    }
                    if (bytesRead == -1) {
                        break
                    }
                }
                inputStream.close()

                val hash = digest.digest()
                val actualHash = DatatypeConverter.printHexBinary(hash)
                val expectedHash = "0088A5A04329848DDFB58B63E4133B086C4D90F8"
                if (!actualHash.equals(expectedHash)) {
                    throw Throwable("ErNduohkf")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // Decrypt
        private fun decryptStrings() {
            val group1_data = pendingStrings[0]
            val group1_key = pendingStrings[0x1]
            // Each pair is nulled once read, so only encodedStrings keeps the result.
            pendingStrings[0] = null
            pendingStrings[0x1] = null
            encodedStrings[0] = xorDecrypt(group1_data, group1_key)


            val group2_data = pendingStrings[0x2]
            val group2_key = pendingStrings[0x3]
            pendingStrings[0x2] = null
            pendingStrings[0x3] = null
            encodedStrings[0x1] = shiftDecode(group2_data, group2_key)


        }

        private fun xorDecrypt(data: String?, key: String?): String? {
            val keyArray = key!!.toCharArray()
            val result = StringBuilder()

            for (i in data!!.indices) {
                // The key repeats cyclically. An empty key makes i % 0 throw, and empty data gives
                // an empty string.
                result.append((data[i].code xor keyArray[i % keyArray.size].code).toChar())
            }

            return result.toString()
        }

        private fun shiftDecode(encodedString: String?, shiftKey: String?): String {
            var resultLong: Long = 0

            for (c in shiftKey!!.toCharArray()) {
                resultLong += c.code
            }

            resultLong += shiftKey.length
            val result: String

            val stringBuilder = StringBuilder()

            for (c in encodedString!!.toCharArray()) {
                // The total shift is the key's code sum plus twice its length. For key "ab": 97 +
                // 98 + 2 + 2 = 199 is taken off each char, and negative results wrap through
                // toChar.
                stringBuilder.append((c.code - resultLong - shiftKey.length).toInt().toChar())
            }

            result = stringBuilder.toString()

            return result
        }

    }
}
