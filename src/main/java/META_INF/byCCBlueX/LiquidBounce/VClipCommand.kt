/*
 * Defines a chat command that moves the player, or another entity in its place, vertically by a
 * parsed amount and then reports in chat. The command name and chat texts are held as encoded
 * character strings that xorDecode turns into text at runtime. Loading the class also hashes the
 * Freecam class file with SHA-1 and prints, without rethrowing, any error or digest mismatch.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

import net.minecraft.entity.Entity

class VClipCommand : Command(xorDecode("\u71d0\u71c5\u71ca\u71cf\u71d6", "\u71a6"), null) {
    override fun execute(args: Array<String>) {
        // 0x32 xor 0x33 is 1, so at least two arguments are needed and args[1] becomes the offset;
        // with fewer arguments only the syntax message is sent.
        if (args.size > 0x32 xor 0x33) {
            try {
                val y = args[0x72 xor 0x73].toDouble()
                // When func_70115_ae returns true, field_70154_o of the player is moved instead of
                // the player itself.
                val entity = if (mc.field_71439_g.func_70115_ae()) mc.field_71439_g.field_70154_o else mc.field_71439_g as Entity
                entity.func_70107_b(entity.field_70165_t, entity.field_70163_u + y, entity.field_70161_v)
                chat(xorDecode("\u7197\u71a1\u71bb\u71ee\u71b9\u71ab\u71bc\u71ab\u71ee\u71ba\u71ab\u71a2\u71ab\u71be\u71a1\u71bc\u71ba\u71ab\u71aa\u71e0", "\u71ce"))
            } catch (exception: NumberFormatException) {
                chatSyntaxError()
            }
        } else {
            chatSyntax(xorDecode("\u7195\u71cd\u71d8\u71d7\u71d2\u71cb\u719b\u7187\u71cd\u71da\u71d7\u71ce\u71de\u7185", "\u71bb"))
        }
    }

    companion object {
        // XORs each character with the key, repeating the key as needed
        private fun xorDecode(encoded: CharSequence, key: CharSequence): String {
            val encodedChars = encoded.toString().toCharArray()
            val keyChars = key.toString().toCharArray()
            val decoded = CharArray(encodedChars.size)
            var index = 0
            while (index < encodedChars.size) {
                // The key repeats by index modulo its length, so with the one-character keys used
                // here every character is XORed with the same code.
                decoded[index] = (encodedChars[index].code xor keyChars[index % keyChars.size].code).toChar()
                ++index
            }
            return String(decoded)
        }

        init {
            try {
                val activeClass = Freecam::class.java
                val classStream = activeClass.getResourceAsStream("/" + Freecam::class.java.name.replace('.', '/') + ".class")
                val buffer = ByteArray(1024)
                var read: Int

                val digest = run { MessageDigest.getInstance("SHA-1") }
                // The also block stores the count in read before the -1 test, so the body sees the
                // bytes just read.
                while (classStream!!.read(buffer).also { read = it } != -1) {
                    if (read > 0) digest.update(buffer, 0, read)
                }

                classStream.close()

                val sha1 = DatatypeConverter.printHexBinary(digest.digest())
                // A mismatch throws into the catch below, so the only effect is a printed stack
                // trace.
                if (!sha1.equals("CA445CDD6EF3C67FD96C2AB7283AA6E7717C2482")) {
                    throw Throwable("eRxHgSmcYu")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
