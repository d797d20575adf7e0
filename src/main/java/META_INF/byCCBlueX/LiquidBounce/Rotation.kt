/*
 * Holds a yaw and pitch pair as an immutable value, compares and hashes it by exact float bits,
 * and can write it onto a player unless either angle is NaN. Its text form puts the two angles
 * between three fixed strings that the companion object builds once when the class initializes. It
 * first checks a class file's SHA-1, then splits a six-part source, decodes each pair into one
 * string, and reverses the array. A hash mismatch only prints a stack trace, so the strings are
 * still built.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import java.util.regex.Pattern

import javax.xml.bind.DatatypeConverter

import net.minecraft.entity.player.EntityPlayer

class Rotation(val yaw: Float, val pitch: Float) {

    /**
     * Each argument defaults to the current value, so copyWith(pitch = 0f) keeps yaw and replaces
     * only pitch.
     */
    fun copyWith(yaw: Float = this.yaw, pitch: Float = this.pitch): Rotation = Rotation(yaw, pitch)
    
    fun applyToPlayer(player: EntityPlayer) {
        // If either angle is NaN, neither field is written, so the player keeps both old angles.
        if (!yaw.isNaN() && !pitch.isNaN()) {
            player.field_70177_z = yaw
            player.field_70125_A = pitch
        }
    }

    val pitchValue: Float
        get() = pitch
    val yawValue: Float
        get() = yaw

    /**
     * Float.hashCode works from the bit pattern, matching Float.compare in equals, so equal
     * rotations always hash alike.
     */
    override fun hashCode(): Int = yaw.hashCode() * 31 + pitch.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rotation) return false

        // Unlike ==, Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        return java.lang.Float.compare(yaw, other.yaw) == 0 && java.lang.Float.compare(pitch, other.pitch) == 0
    }

    override fun toString(): String {
        // The indices refer to the array after reverseParts, so the first decoded string ends up
        // last.
        return strings[0] + yaw + strings[1] + pitch + strings[2]
    }

    companion object {
        private lateinit var parts: Array<String?>
        private lateinit var strings: Array<String?>

        init {
            verifyClassHash()

            // decodeAll must fill strings before reverseParts runs, because reverseParts rebuilds
            // the array from it.
            strings = arrayOfNulls<String>(3)
            // The encoded string parts are carried in the source file name
            parts = arrayOf<String?>(*StringTable.split(Exception().stackTrace[0].fileName, "\u205f", 6))
            decodeAll()
            reverseParts()
        }

        // Compares the SHA-1 of a class file in this package with a fixed value
        private fun verifyClassHash() {
            try {
                val stream = ResourceHolder::class.java.getResourceAsStream("/" + ResourceHolder::class.java.name.replace('.', '/') + ".class")
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("SHA-1")

                // A zero-length read adds nothing to the digest, and the loop ends only at end of
                // stream.
                do {
                    val read = stream.read(buffer)
                    if (read > 0) digest.update(buffer, 0, read)
                } while (read != -1)

                stream.close()

                // printHexBinary gives uppercase hex, so the comparison needs an uppercase
                // constant.
                val sha1 = DatatypeConverter.printHexBinary(digest.digest())

                // A mismatch throws a Throwable, which the catch below prints.
                if (sha1 != "98F6F74622CED24757B668A2B23BDDA506B75ECC"){
                    throw Throwable("tyYhtGjbeH")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun reverseParts() {
            // With three entries, index 2 moves to 0, 1 stays, and 0 moves to 2.
            val reversed = arrayOfNulls<String>(strings.size)
            var i = 0
            var j = strings.size - 1

            while (j >= 0) {
                reversed[i] = strings[j]
                i++
                j--
            }

            strings = reversed
        }

        // Decodes the parts pairwise (text, key) and clears each used part
        private fun decodeAll() {
            val firstText = parts[0]
            parts[0] = null
            val firstKey = parts[1]
            parts[1] = null
            // Parts 0 to 3 go through decodeXor, while parts 4 and 5 go through decodeShifted.
            strings[2] = decodeXor(firstText!!, firstKey!!)

            val secondText = parts[2]
            parts[2] = null
            val secondKey = parts[3]
            parts[3] = null
            strings[1] = decodeXor(secondText!!, secondKey!!)

            val thirdText = parts[4]
            parts[4] = null
            val thirdKey = parts[5]
            parts[5] = null
            strings[0] = decodeShifted(thirdText!!, thirdKey!!)
        }

        // Shifts every character back by the key's character sum plus twice its length
        private fun decodeShifted(text: String, key: String): String {
            // For key "ab", the sum is 97+98+2=197, and each character then drops by a further 2,
            // so by 199 in total.
            var sum = 0L

            for (element in key.toCharArray()) {
                sum += element.code.toLong()
            }
            sum += key.length.toLong()

            val builder = StringBuilder()

            for (element in text.toCharArray()) {
                // toChar keeps only the low 16 bits, so a result below zero wraps around.
                val charCode = (element.code - sum - key.length).toInt().toChar()
                builder.append(charCode)
            }

            return builder.toString()
        }

        // XORs the text with the repeated key
        private fun decodeXor(text: String, key: String): String {
            val textChars = text.toCharArray()
            val keyChars = key.toCharArray()
            val result = CharArray(textChars.size)

            var index = 0
            while (index < textChars.size) {
                // The key repeats by modulo, and an empty key throws ArithmeticException.
                result[index] = (textChars[index].code xor keyChars[index % keyChars.size].code).toChar()
                index++
            }

            return String(result)
        }
    }
}
