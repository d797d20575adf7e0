/*
 * Sends a private message: args[1] is the recipient, the elements from index 2 on form the text,
 * and both go to the client's sendMessageTo. Before sending, execute needs at least three
 * elements, an active module and a ready client. Otherwise it prints a notice and returns. After a
 * send it prints a confirmation. All texts are decoded at call time by companion helpers, two of
 * them XOR-based and one that subtracts an offset derived from the key.
 */
package META_INF.byCCBlueX.LiquidBounce

class ChatToCommand(
    private val chatModule: ChatModule,
    name: String,
    aliases: Array<String>
) : Command(name, aliases) {
    override fun execute(args: Array<String>) {
        // For example, [x, bob, hi there] sends "hi there" to bob, while [x, bob] shows only the
        // syntax hint.
        if (args.size > 2) {
            if (!this.chatModule.isActive()) {
                chat(xorDecryptCharSequences(
                    "\u7118\u71d9\u71fa\u71c8\u71cd\u71d5\u71cd\u7180\u719f\u711d\u7188\u71f6\u71d6\u71cb\u71ca\u71d3\u71db\u71f9\u71d7\u71db\u71cb\u719a\u71d6\u71c9\u719f\u71de\u71d6\u71c9\u71de\u71d8\u71d3\u71df\u71db\u719b",
                    "\u71bf\u71ba"
                ))
                return
            }

            if (!this.chatModule.client.isReady()) {
                chat(shiftDecrypt(
                    "\u7243\u71ff\u71e1\u720e\u720e\u720b\u720e\u71d6\u71bc\u7243\u71e8\u7205\u720d\u7211\u7205\u7200\u71df\u7204\u71fd\u7210\u71bc\u7205\u720f\u71bc\u71ff\u7211\u720e\u720e\u7201\u720a\u7210\u7208\u7215\u71bc\u720a\u720b\u7210\u71bc\u71ff\u720b\u720a\u720a\u7201\u71ff\u7210\u7201\u7200\u71bc\u7210\u720b\u71bc\u7210\u7204\u7201\u71bc\u720f\u7201\u720e\u7212\u7201\u720e\u71bd",
                    "\u719a"
                ))
                return
            }

            // The recipient is taken as one element, as is; only the text is joined.
            val recipient = args[1]
            val msg = ArgumentUtils.joinFrom(args, 2)
            this.chatModule.client.sendMessageTo(recipient, msg)
            // The confirmation is printed only after sendMessageTo returns normally.
            chat(shiftDecrypt(
                "\u71f4\u720c\u721a\u721a\u7208\u720e\u720c\u71c7\u721e\u7208\u721a\u71c7\u721a\u721c\u720a\u720a\u720c\u721a\u721a\u720d\u721c\u7213\u7213\u7220\u71c7\u721a\u720c\u7215\u721b\u71d5"
                , "\u71a5"
            ))
        } else {
            chatSyntax(xorDecryptReversed(
                "\u7187\u71ce\u71ca\u71d6\u71c8\u71ca\u7189\u7182\u71dc\u71cd\u71cc\u71cc\u71c7\u71df\u71c4\u71db\u7197\u719e\u7195\u71d3\u71cc\u71cd\u71da\u71df\u71ce\u71db\u7197",
                "\u71a9\u71be"
            ))
        }
    }

    companion object {
        // XORs each character with the key, repeating the key as needed.
        private fun xorDecryptCharSequences(encrypted: CharSequence, keyWord: CharSequence): String {
            val keyString = keyWord.toString()
            val keyChars = keyString.toCharArray()
            val encryptedString = encrypted.toString()
            val encryptedChars = encryptedString.toCharArray()
            var i = 0
            val decryptedChars = CharArray(encryptedChars.size)
            while (i < encryptedChars.size) {
                // The key character used is keyChars[i % key length], so a two-character key
                // alternates. An empty key throws ArithmeticException.
                val shift = encryptedChars[i].code xor keyChars[i % keyChars.size].code
                decryptedChars[i] = shift.toChar()
                ++i
            }
            return String(decryptedChars)
        }

        // Shifts each character down by the key's character sum plus twice the key length.
        private fun shiftDecrypt(encrypted: String, keyWord: String): String {
            var i = 0
            var sum = 0L

            val keyChars = keyWord.toCharArray()
            while (i < keyChars.size) {
                sum += keyChars[i].code

                ++i
            }
            sum += keyWord.length

            val result = StringBuilder()

            for (char in encrypted.toCharArray()) {
                // Int.toChar keeps only the low 16 bits, so a result below zero wraps to a high
                // code. An empty key gives offset 0 and leaves the text unchanged.
                val shiftedChar = (char.code - sum - keyWord.length).toInt().toChar()
                result.append(shiftedChar)
            }
            return result.toString()
        }

        /**
         * Walks the input from first to last character, XORing each with the repeating key. The
         * output has the same length as the input.
         */
        private fun xorDecryptReversed(encrypted: String, keyWord: String): String {
            val keyChars = keyWord.toCharArray()
            var resultBuilder = StringBuilder()
            var i = 0
            while (i < encrypted.length) {
                val shift = encrypted[i].code xor keyChars[i % keyChars.size].code
                val c = shift.toChar()
                resultBuilder.append(c)
                ++i
            }

            return resultBuilder.toString()
        }
    }
}
