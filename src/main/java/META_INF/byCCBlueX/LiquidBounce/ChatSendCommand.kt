/*
 * Sends the words after the first argument as a chat message through the chat module's client.
 * execute checks, in order, the argument count, whether the module is active and whether its
 * client is ready. At the first failed check it prints a notice or syntax hint and returns. Every
 * user-facing text is stored as an encoded literal and turned into text at call time by one of the
 * companion's XOR helpers with a two-character key. When the class is first initialized, the
 * companion's init block runs a SHA-1 check of UuidFormatter's class file.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

class ChatSendCommand(
    private val chatModule: ChatModule,
    name: String,
    aliases: Array<String>
) : Command(name, aliases) {
    override fun execute(args: Array<String>) {
        // The message starts at index 1, so at least two elements are needed. For example, [x, hi]
        // sends "hi", while [x] only shows the syntax hint.
        if (args.size > 1) {
            if (!this.chatModule.isActive()) {
                chat(xorDecryptStrings(
                    "\u713a\u71d1\u71d8\u71c0\u71ef\u71dd\u71ef\u7188\u71bd\u7115\u71aa\u71fe\u71f4\u71c3\u71e8\u71db\u71f9\u71f1\u71f5\u71d3\u71e9\u7192\u71f4\u71c1\u71bd\u71d6\u71f4\u71c1\u71fc\u71d0\u71f1\u71d7\u71f9\u7193",
                    "\u719d\u71b2"
                ))
                return
            }

            // This check is reached only when the module is already active, so an inactive module
            // always gets the first notice, whatever the client's state.
            if (!this.chatModule.client.isReady()) {
                chat(xorDecryptChars(
                    "\u7167\u71ff\u7185\u71ee\u71b2\u71f3\u71b2\u71a6\u71e0\u713b\u718c\u71f5\u71b1\u71e9\u71a9\u71f8\u7183\u71f4\u71a1\u71e8\u71e0\u71f5\u71b3\u71bc\u71a3\u71e9\u71b2\u71ee\u71a5\u71f2\u71b4\u71f0\u71b9\u71bc\u71ae\u71f3\u71b4\u71bc\u71a3\u71f3\u71ae\u71f2\u71a5\u71ff\u71b4\u71f9\u71a4\u71bc\u71b4\u71f3\u71e0\u71e8\u71a8\u71f9\u71e0\u71ef\u71a5\u71ee\u71b6\u71f9\u71b2\u71bd",
                    "\u71c0\u719c"
                ))
                return
            }

            // The element at index 0 is left out of the message text.
            val msg = ArgumentUtils.joinFrom(args, 1)
            this.chatModule.client.sendMessage(msg)
        } else {
            chatSyntax(
                xorDecryptBuilder(
                    "\u71b3\u71c1\u71f5\u71c3\u71e9\u7182\u71a1\u71cf\u71f8\u71d1\u71ee\u71c3\u71fa\u71c7\u71a3",
                    "\u719d\u71a2"
                )
            )
        }
    }

    companion object {
        // XORs each character with the key, repeating the key as needed.
        private fun xorDecryptStrings(encrypted: String, keyWord: String): String {
            val keyResolve = keyWord
            val keyChars = keyResolve.toCharArray()
            val encryptedChars = encrypted.toCharArray()
            val result = CharArray(encryptedChars.size)
            var i = 0
            while (i < encryptedChars.size) {
                // The key repeats. With a two-character key, index 3 pairs with key character 3 %
                // 2 = 1. An empty key makes the modulo divide by zero and throw
                // ArithmeticException.
                result[i] = (encryptedChars[i].code xor keyChars[i % keyChars.size].code).toChar()
                ++i
            }
            return String(result)
        }
        /**
         * This is the same XOR as above, but it overwrites a copy of the input's characters in
         * place. It accepts any CharSequence, so the output has the input's length.
         */
        private fun xorDecryptChars(encrypted: CharSequence, keyWord: CharSequence): String {
            val keyString = keyWord.toString()
            val keyChars = keyString.toCharArray()
            val encryptedString = encrypted.toString()
            var i = 0
            val encryptedChars = encryptedString.toCharArray()
            while (i < encryptedChars.size) {
                encryptedChars[i] = (encryptedChars[i].code xor keyChars[i % keyChars.size].code).toChar()
                ++i
            }
            return String(encryptedChars)
        }
        private fun xorDecryptBuilder(encrypted: String, keyWord: String): String {
            val keyChars = keyWord.toCharArray()
            @Suppress("UNUSED_VALUE")
            var resultBuilder = StringBuilder()
            var i = 0
            while (i < encrypted.length) {
                // For the same inputs this gives the same characters as the two helpers above; it
                // just appends them one at a time.
                val shift = encrypted[i].code xor keyChars[i % keyChars.size].code
                resultBuilder.append(shift.toChar())
                ++i
            }
            return resultBuilder.toString()
        }
        // Prints a mismatch of the bytecode of UuidFormatter with the expected SHA-1.
        private fun verifyClassChecksum() {
            try {
                // The class name is mapped to a classpath path, so a.b.C becomes /a/b/C.class.
                val resource = UuidFormatter::class.java.getResourceAsStream("/" +
                        UuidFormatter::class.java.name.replace('.', '/') + ".class")
                val buffer = ByteArray(1024)
                var len: Int
                val digest = MessageDigest.getInstance("SHA-1")
                // The file is read in chunks of up to 1024 bytes until read returns -1, and only
                // positive lengths are fed to the digest.
                while (resource.read(buffer).also { len = it } != -1) {
                    if (len > 0)
                        digest.update(buffer, 0, len)
                }
                resource.close()
                val sha1 = digest.digest()
                // printHexBinary yields uppercase hex, which matches the case of the literal
                // compared on the next line.
                val checksum = DatatypeConverter.printHexBinary(sha1)
                if (checksum != "CBE87CB24049946DBE863F124A92FA53B1B4D58E") {
                    throw Throwable("Vgj")
                }
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
        }
        init {
            verifyClassChecksum()
        }
    }
}
