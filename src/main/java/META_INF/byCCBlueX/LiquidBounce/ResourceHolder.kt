/*
 * Holds a resource location with an on/off flag, giving value equality, hashing, a copy method and
 * destructuring of the location. Its text form is built from three fixed parts that the companion
 * object decodes once, when the class is first initialized. Initialization first hashes the
 * VerifiedClass class file, then splits six encoded parts from the source file name and decodes
 * them in pairs into the strings array that toString reads.
 */
package META_INF.byCCBlueX.LiquidBounce

import net.minecraft.util.ResourceLocation
import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter

class ResourceHolder(
    val location: ResourceLocation,
    var enabled: Boolean = false
) {

    /**
     * Read-only view of enabled that always matches it.
     */
    val isActive: Boolean
        get() = enabled

    /**
     * Lets a holder be destructured; only the location is exposed this way.
     */
    operator fun component1(): ResourceLocation = location

    /**
     * Decoded parts go before the location, between the location and the flag, and after the flag.
     */
    override fun toString() = strings[0] + location + strings[1] + enabled + strings[2]

    /**
     * Uses the same two fields that equals compares, so equal holders hash alike.
     */
    override fun hashCode(): Int {
        var result = location.hashCode()
        result = 31 * result + if (enabled) 1 else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceHolder) return false

        if (location != other.location) return false
        if (enabled != other.enabled) return false

        return true
    }

    companion object {
        private var strings = arrayOfNulls<String>(0x3)
        private var encodedStrings = arrayOfNulls<String>(0x0)

        init {
            // A digest mismatch or a missing class resource is only printed.
            verifyClassIntegrity()
            // The encoded string parts are carried in the source file name
            val location = Exception().stackTrace[0].fileName
            // initStrings reads six parts; with fewer, all of them are blank.
            encodedStrings = arrayOf<String?>(*StringTable.split(location, "\u205F", 6))
            // Sized for the three decoded parts that initStrings fills by index.
            strings = arrayOfNulls<String>(0x3)
            initStrings()
        }

        // Compares the SHA-1 of the checked class file with the expected digest
        private fun verifyClassIntegrity() {
            try {
                val c = VerifiedClass::class.java
                // Builds the classpath path of the class file; for example, a.b.C becomes
                // /a/b/C.class.
                val path = "/" + VerifiedClass::class.java.name.replace('.', '/') + ".class"
                val stream = c.getResourceAsStream(path)
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("SHA-1")
                var read: Int
                // Reads 1024-byte chunks until read returns -1, feeding the digest only the bytes
                // actually read.
                do {
                    read = stream.read(buffer)
                    if (read > 0) {
                        digest.update(buffer, 0, read)
                    }
                } while (read != -1)
                stream.close()
                // printHexBinary yields uppercase hex, so the comparison is against an uppercase
                // digest.
                if (DatatypeConverter.printHexBinary(digest.digest()) != "A43312F9B9F81DCF90061034D505B7AF916AF822") {
                    // Thrown only to reach the catch below, so it never escapes initialization.
                    throw Throwable("dIQaNZE")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Each pair is encoded text then key, and each slot is nulled as it is read, so
         * encodedStrings holds only nulls afterwards; the !! throws if a part was already null.
         */
        private fun initStrings() {
            strings[0] = xorDecode(
                encodedStrings[0].also { encodedStrings[0] = null }!!,
                encodedStrings[1].also { encodedStrings[1] = null }!!
            )
            strings[1] = shiftDecode(
                encodedStrings[2].also { encodedStrings[2] = null }!!,
                encodedStrings[3].also { encodedStrings[3] = null }!!
            )
            strings[2] = xorDecodeChars(
                encodedStrings[4].also { encodedStrings[4] = null }!!,
                encodedStrings[5].also { encodedStrings[5] = null }!!
            )
        }

        /**
         * XORs each char with the key char at the same index, wrapping the key; with a two-char
         * key, char 2 reuses key char 0.
         */
        private fun xorDecode(src: String, key: String): String {
            val s = src.toCharArray()
            val k = key.toCharArray()
            val result = CharArray(s.size)
            for (i in s.indices) {
                result[i] = (s[i].toInt() xor k[i % k.size].toInt()).toChar()
            }
            return String(result)
        }

        /**
         * Same XOR as xorDecode, but accepts any CharSequence.
         */
        private fun xorDecodeChars(ex: CharSequence, exK: CharSequence): String {
            val s = ex.toString().toCharArray()
            val k = exK.toString().toCharArray()
            val result = CharArray(s.size)
            for (i in s.indices) {
                result[i] = (s[i].toInt() xor k[i % k.size].toInt()).toChar()
            }
            return String(result)
        }

        /**
         * Subtracts one offset from every char: the key's char-code sum plus twice its length. For
         * key "ab", 97+98=195, plus 2 gives 197, and each char then loses 197+2=199.
         */
        private fun shiftDecode(s: String, k: String): String {
            var sum = 0L
            for (i in k.toCharArray()) {
                sum += i.toInt().toLong()
            }
            sum += k.length
            val builder = StringBuilder()
            for (i in s.toCharArray()) {
                builder.append((i.toInt().toLong() - sum - k.length).toInt().toChar())
            }
            return builder.toString()
        }
    }

    /**
     * Defaults keep the current values, so copyWith(enabled = true) changes only the flag.
     */
    fun copyWith(location: ResourceLocation = this.location, enabled: Boolean = this.enabled): ResourceHolder {
        return ResourceHolder(location, enabled)
    }
}
