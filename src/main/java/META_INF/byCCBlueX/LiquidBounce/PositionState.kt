/*
 * Holds a position vector paired with a Rotation and gives the pair value equality, a hash and a
 * text form. The text form uses three strings that the companion object builds once, at class
 * load. It splits the source file name from a stack trace into parts and decodes them in pairs
 * with an XOR routine and a character-shift routine.
 */
package META_INF.byCCBlueX.LiquidBounce

import net.minecraft.util.Vec3

data class PositionState(val position: Vec3, val settings: Rotation) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PositionState) return false
        val state = o
        // Two states are equal only when both position and settings are equal, and position is
        // compared first.
        return if (position != state.position) false else settings == state.settings
    }

    override fun hashCode(): Int {
        // The multiplier works out to 31, so the hash is 31 times the position hash plus the
        // settings hash.
        val i = 0x62 xor 0x7D
        val pos: Vec3? = position
        val positionHash = pos?.hashCode() ?: 0
        val config: Rotation? = settings
        return i * positionHash + ((config?.hashCode()) ?: 0)
    }

    override fun toString(): String {
        // One decoded piece goes before position, one between the two fields and one after
        // settings.
        return StringBuilder()
                .append(outputs[0])
                .append(position)
                .append(outputs[1])
                .append(settings)
                .append(outputs[2])
                .toString()
    }

    companion object {
        private var inputs: Array<String?> = arrayOf()
        private var outputs = arrayOfNulls<String?>(3)
        init {
            // The encoded string parts are stored in the class's source file name
            inputs = arrayOf<String?>(*StringTable.split(Exception().stackTrace[0].fileName, "\u205f", 6))
            outputs = arrayOfNulls(3)
            init_strings()
        }

        private fun init_strings() {
            val first = inputs[0]
            // Each slot is read and then set to null, so every part is used once. Parts 0 and 1
            // feed the XOR decoder, and parts 2 to 5 feed the shift decoder in two pairs.
            inputs[0] = null
            val firstKey = inputs[1]
            inputs[1] = null
            outputs[0] = xorDecode(first, firstKey)
            val second = inputs[2]
            inputs[2] = null
            val secondKey = inputs[3]
            inputs[3] = null
            outputs[1] = shiftDecode(second, secondKey)
            val third = inputs[4]
            inputs[4] = null
            val thirdKey = inputs[5]
            inputs[5] = null
            outputs[2] = shiftDecode(third, thirdKey)
        }

        private fun shiftDecode(data: String?, key: String?): String? {
            // Shift is the sum of the key's chars plus its length
            var shift = 0L
            for (c in key!!.toCharArray()) {
                shift += c.code.toLong()
            }
            shift += key.length.toLong()
            val builder = StringBuilder()
            for (c in data!!.toCharArray()) {
                // Each char drops by the key's char sum plus twice its length, so key "ab" gives
                // 195 + 2 + 2 = 199.
                builder.append((c.code.toLong() - shift - key.length).toInt().toChar())
            }
            return builder.toString()
        }

        private fun xorDecode(key: String?, data: String?): String? {
            var cs1: CharArray? = key!!.toCharArray()
            var cs2: CharArray? = data!!.toCharArray()
            var cs3: CharArray? = CharArray(cs1!!.size)
            var i = 0
            while (i < cs1.size) {
                cs3!![i] = (cs1[i].code xor cs2!![i % cs2.size].code).toChar()
                i++
            }
            return String(cs3!!)
        }
    }
}
