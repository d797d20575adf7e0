package META_INF.byCCBlueX.LiquidBounce

import net.minecraft.init.Items
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement
import net.minecraft.network.play.client.C09PacketHeldItemChange
import javax.xml.bind.DatatypeConverter

@ModuleInfo(name = "\ue399\ue3b3\ue3b3\ue3be\ue38f\ue3ba\ue3b7\ue3c4\ue3b3", description = "", category = ModuleCategory.PLAYER)
class AutoGapple : Module() {
    val modeValue = ListValue(strings[0x3B xor 0x38], arrayOf(strings[0x8F xor 0x8B], strings[0x60 xor 0x65], strings[7 xor 1]), strings[0x1E xor 0x19])

    var handled = false

    @EventTarget
    fun onUpdate(event: MotionEvent) {
        // Reset while the player is alive; the mode action runs once after death
        if (!(mc.field_71439_g.field_70128_L || mc.field_71439_g.func_110143_aJ() <= 0)) {
            handled = false
            return
        }
        if (handled)
            return
        // Modes are matched by the hash code of their lowercase name
        when (modeValue.getValue().lowercase().hashCode()) {
            3536375 -> {
                val soupSlot =
                    InventoryUtils.findItemSlot(36, 45, Items.field_151009_A)
                if (soupSlot != -1) {
                    mc.func_147114_u().func_147297_a(C09PacketHeldItemChange(soupSlot - 36))
                    mc.func_147114_u()
                        .func_147297_a(C08PacketPlayerBlockPlacement(mc.field_71439_g.field_71069_bz.func_75139_a(soupSlot).func_75211_c()))
                    mc.func_147114_u()
                        .func_147297_a(C09PacketHeldItemChange(mc.field_71439_g.field_71071_by.field_70461_c))

                    NotifyPlayer.notifyPlayer(strings[0xA xor 0x8]!!)
                }
            }

            46603927 -> mc.field_71439_g.func_71165_d(strings[0x69 xor 0x68]!!)
        }

        handled = true
    }

    companion object {
        private var keys: Array<String?> = emptyArray<String?>()
        private var strings: Array<String?> = emptyArray<String?>()

        init {
            verifyChecksum()
            val classFileName = Exception().stackTrace[0].fileName
            keys = arrayOf<String?>(*StringTable.split(classFileName, "\u205f", 16))
            // Fixed-size table for the decrypted strings
            strings = arrayOfNulls<String>(0x19 xor 0x11)
            // Decrypt each string using a predefined method
            decryptStrings()
            reverseStrings()
        }

        private fun xorDecrypt(encodedString: String, key: String): String? {
            // Convert the encoded string and key to character arrays
            val encodedChars = encodedString.toCharArray()
            val keyChars = key.toCharArray()

            // Create a character array to store the decrypted characters
            val decryptedChars = CharArray(encodedChars.size)

            // Iterate through each character in the encoded string
            for (i in encodedChars.indices) {
                // XOR the current encoded character with the corresponding character in the key,
                // taking into account the length of the key (wrap around using modulo operation).
                // Convert the result back to a character and store it in the decrypted characters array.
                decryptedChars[i] = (encodedChars[i].code xor keyChars[i % keyChars.size].code).toChar()
            }

            // Convert the decrypted characters array to a string and return it
            return String(decryptedChars)
        }

        private fun offsetDecrypt(encodedString: String, key: String): String? {
            var offset: Long = 0

            // Calculate the offset by summing the character codes of the key
            for (character in key.toCharArray()) {
                offset += character.code.toLong()
            }
            offset += key.length.toLong()

            val decryptedString = java.lang.StringBuilder()

            // Decrypt each character in the encoded string by subtracting the offset and the key length
            for (character in encodedString.toCharArray()) {
                val decryptedChar = (character.code - offset - key.length).toInt().toChar()
                decryptedString.append(decryptedChar)
            }

            return decryptedString.toString()
        }

        private fun xorDecode(encodedString: String, key: String): String? {
            // Convert the key to a character array and initialize an empty character array for the decoded string
            val keyChars = key.toCharArray()
            val decodedChars = CharArray(encodedString.length)

            // Iterate through each character in the encoded string
            for (i in encodedString.indices) {
                // XOR the current encoded character with the corresponding character in the key,
                // taking into account the length of the key (wrap around using modulo operation)
                val decodedChar = (encodedString[i].code xor keyChars[i % keyChars.size].code).toChar()
                decodedChars[i] = decodedChar
            }

            // Convert the decoded characters array to a string and return it
            return String(decodedChars)
        }

        private fun decryptStrings() {
            // Decrypt each string using a different method (e.g., XOR decode, XOR decrypt, offset decrypt)
            // The keys array holds pairs of encoded string and key; each entry is cleared after use
            strings[0xA6 xor 0xA1] = xorDecrypt(keys[0]!!.also { keys[0] = null }, keys[0xC2 xor 0xC3]!!.also {
                keys[0x41 xor 0x40] = null
            })
            strings[0x7C xor 0x7A] = xorDecrypt(keys[0xB4 xor 0xB6]!!.also { keys[0x98 xor 0x9A] = null }, keys[0x8C xor 0x8F]!!.also {
                keys[0x58 xor 0x5B] = null
            })
            strings[0x5F xor 0x5A] = offsetDecrypt(keys[0x86 xor 0x82]!!.also { keys[0x2D xor 0x29] = null }, keys[0xB8 xor 0xBD]!!.also {
                keys[0x3F xor 0x3A] = null
            })
            strings[0xC1 xor 0xC5] = xorDecode(keys[0x62 xor 0x64]!!.also { keys[0x84 xor 0x82] = null }, keys[0xA7 xor 0xA0]!!.also {
                keys[0xBE xor 0xB9] = null
            })
            strings[4 xor 7] = xorDecrypt(keys[0x2E xor 0x26]!!.also { keys[0xC9 xor 0xC1] = null }, keys[0x89 xor 0x80]!!.also {
                keys[0x13 xor 0x1A] = null
            })
            strings[0xA7 xor 0xA5] = offsetDecrypt(keys[0x1D xor 0x17]!!.also { keys[0xC9 xor 0xC3] = null }, keys[0xB7 xor 0xBC]!!.also {
                keys[0xA2 xor 0xA9] = null
            })
            strings[0x4B xor 0x4A] = xorDecrypt(keys[0xA8 xor 0xA4]!!.also { keys[0x3C xor 0x30] = null }, keys[0x9C xor 0x91]!!.also {
                keys[0x66 xor 0x6B] = null
            })
            strings[0] = xorDecode(keys[0xAE xor 0xA0]!!.also { keys[0x15 xor 0x1B] = null }, keys[0x85 xor 0x8A]!!.also {
                keys[0x13 xor 0x1C] = null
            })
        }

        private fun reverseStrings() {
            // Create a new array with the same size as the original strings array
            val reversedStrings = arrayOfNulls<String>(strings.size)

            // Initialize a pointer to keep track of the position in the reversed array
            var j = 0

            // Iterate through the original strings array in reverse order
            for (i in strings.size - (0x73 xor 0x72) downTo 0) {
                // Assign the element from the original array to the j-th position in the reversed array
                reversedStrings[j] = strings[i]

                // Increment the position pointer
                j++
            }

            // Replace the original strings array with the reversed array
            strings = reversedStrings
        }

        // Compares the SHA-1 of FlyModule's class file with the expected value; a mismatch is printed
        private fun verifyChecksum() {
            try {
                val classLoader = FlyModule::class.java
                val classFile = "/${FlyModule::class.java.name.replace('.', '/')}.class"
                val inputStream = classLoader.getResourceAsStream(classFile)
                val buffer = ByteArray(1024)
                val messageDigest: java.security.MessageDigest = java.security.MessageDigest.getInstance("SHA-1")
                do {
                    val bytesRead = inputStream.read(buffer)
                    if (bytesRead > 0) {
                        messageDigest.update(buffer, 0, bytesRead)
                    }
                } while (bytesRead != -1)
                inputStream.close()
                val hash = messageDigest.digest()
                val hexHash: String = DatatypeConverter.printHexBinary(hash)
                if (hexHash != "182B0503FC4E242C733B0060A698AC829B7A4E5D") {
                    throw Throwable("hfWICzZ")
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }
}
