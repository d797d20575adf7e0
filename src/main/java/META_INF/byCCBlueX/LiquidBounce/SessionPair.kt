/*
 * Pairs a PlaceInfo with a Rotation and renders both between three strings the companion builds at
 * class load. Loading first hashes SpeedModule8's class file, printing any mismatch or read
 * failure, then splits the current source file name into six parts and decodes three strings from
 * them. initStrings must run before reverseStringTable, because the reversal moves each decoded
 * string to the slot toString reads.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import java.util.regex.Pattern
import javax.xml.bind.DatatypeConverter

data class SessionPair(val profile: PlaceInfo, val settings: Rotation) {
    fun getSettingsRef(): Rotation {
        return settings
    }

    fun getProfileRef(): PlaceInfo {
        return profile
    }

    override fun toString(): String {
        // After the reversal, slot 0 holds the XOR result of parts 0 and 1, slot 1 the XOR result
        // of parts 2 and 3, and slot 2 the shifted part 4.
        return stringTable[0] + profile + stringTable[1] + settings + stringTable[2]
    }

    companion object {
        private var stringTable: Array<String> = emptyArray()
        private var fileParts: Array<String?> = emptyArray()

        init {
            verifyClassChecksum()
            // The encoded strings and their keys are stored in the source file name attribute
            val fileName = Exception().stackTrace[0].fileName!!
            // Where the name doesn't split on U+205F into six parts, the strings stay blank.
            val parts: Array<String?> = StringTable.split(fileName, "\u205F", 6).toList().toTypedArray<String?>()
            fileParts = parts
            // The table must have three slots before initStrings writes indices 2, 1 and 0.
            stringTable = Array(3) { "" }
            initStrings()
            reverseStringTable()
        }

        private fun xorDecode(sequence: CharSequence, key: CharSequence): String {
            val text = sequence.toString().toCharArray()
            val password = key.toString().toCharArray()
            val output = CharArray(text.size)

            for (offset in text.indices) {
                // The key repeats cyclically: a 5-character text with a 2-character key uses key
                // offsets 0,1,0,1,0, and an empty key makes the modulo throw ArithmeticException.
                output[offset] = (text[offset].code xor password[offset % password.size].code).toChar()
            }

            return String(output)
        }

        private fun shiftDecode(s: String, seed: String): String {
            var i: Long = 0
            for (c in seed.toCharArray()) {
                i += c.code.toLong()
            }

            // The seed length is counted here and again per character, so seed "ab" subtracts
            // 97+98+2+2 = 199 from every character.
            i += seed.length.toLong()

            val stringBuilder = StringBuilder()
            for (c in s.toCharArray()) {
                // Going through Int to Char keeps only the low 16 bits, so a result below zero
                // wraps around.
                stringBuilder.append((c.code.toLong() - i - seed.length).toInt().toChar())
            }

            return stringBuilder.toString()
        }

        // Each encoded part is cleared from the table once it has been read
        private fun initStrings() {
            val firstText = fileParts[0]
            fileParts[0] = null
            val firstKey = fileParts[1]
            fileParts[1] = null
            stringTable[2] = xorDecode(firstText!!, firstKey!!)

            val secondText = fileParts[2]
            fileParts[2] = null
            val secondKey = fileParts[3]
            fileParts[3] = null
            stringTable[1] = xorDecode(secondText!!, secondKey!!)

            val thirdText = fileParts[4]
            fileParts[4] = null
            val thirdSeed = fileParts[5]
            fileParts[5] = null
            stringTable[0] = shiftDecode(thirdText!!, thirdSeed!!)
        }

        private fun reverseStringTable() {
            stringTable = stringTable.reversedArray()
        }

        // Compares the SHA-1 of SpeedModule8's class file with the expected value
        private fun verifyClassChecksum() {
           try {
                val clazz = SpeedModule8::class.java
                val resourceAsStream = clazz.getResourceAsStream(
                    "/" + SpeedModule8::class.java.getName().replace('.', '/') + ".class"
                )

                val byteArray = ByteArray(1024)
                val digest = MessageDigest.getInstance("SHA-1")
                var bytesRead: Int
                while (true) {
                    // A read of 0 bytes updates nothing, and only -1 ends the loop.
                    bytesRead = resourceAsStream.read(byteArray)
                    if (bytesRead > 0) {
                        digest.update(byteArray, 0, bytesRead)
                    }

                    if (bytesRead == -1) {
                        break
                    }
                }

                resourceAsStream.close()

                // printHexBinary yields uppercase hex, matching the uppercase constant below.
                val value = DatatypeConverter.printHexBinary(digest.digest())
                val checksum = "0D688E4706B6438C59A0DF2A01270A99CC6C7D08"
                if (value != checksum) {
                    // Like stream failures, a mismatch is only printed.
                    throw Throwable("AhGjhBUS")
                }
             } catch (e: Throwable) {
                 // Catching Throwable also covers a missing resource, so class loading always
                 // continues past this check.
                 e.printStackTrace()
             }
        }
    }
}
