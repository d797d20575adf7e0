/*
 * Implements a chat command that flips the module named by its second argument and reports the
 * result, plus a check that runs when the class loads and hashes the compiled MotionBoostModule
 * class. execute looks the name up in ModuleManager; if nothing matches, it writes a not-found
 * message and stops, otherwise it toggles the module and reports the new state, and with too few
 * arguments it prints usage. Every fixed text is stored encoded and rebuilt at runtime by one of
 * the decoders below, so changing a message means re-encoding it with the same decoder and key.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter

class ToggleCommand : Command(decryptShift("\u7214\u720f\u7207\u7207\u720c\u7205", "\u719e"), arrayOf(decryptXorChars("\u71d4", "\u71a0"))) {
    override fun execute(args: Array<String>) {
        // args[0] is never read; the module name must be at index 1, so a call with only the
        // command word falls through to the usage line.
        if (args.size > 1) {
            val module = ModuleManager.getModule(args[1])
            if (module == null) {
                chat(decryptXorCycle("\u7181\u71a3\u71a8\u71b9\u71a0\u71a9\u71ec\u71eb", "\u71cc") + args[1] + decryptShift("\u71c7\u71c0\u720e\u720f\u7214\u71c0\u7206\u720f\u7215\u720e\u7204\u71ce", "\u719e"))
                return
            }
            module.toggle()
            // isEnabled is read after toggle, so the message names the state just entered.
            chat((if (module.isEnabled()) decryptXorCycle("\u71d8\u71f3\u71fc\u71ff\u71f1\u71f8\u71f9", "\u719d") else decryptXor("\u71f9\u71cb\u71ce\u71c3\u71df\u71ce\u71d8\u71c6", "\u71bd\u71a2")) + decryptShift("\u71c1\u720e\u7210\u7205\u7216\u720d\u7206\u71c1\u7248\u71d9", "\u719f") + module.getName() + decryptXorCycle("\u716a\u71fe\u71e3", "\u71cd"))
            return  // ensure we don't go into chatSyntax
        }
        chatSyntax(decryptXorChars("\u718b\u71d1\u71ca\u71c2\u71c2\u71c9\u71c0\u7185\u7199\u71c8\u71ca\u71c1\u71d0\u71c9\u71c0\u719b", "\u71a5"))
    }

    companion object {
        init {
            // Runs when ToggleCommand is first initialized. A digest mismatch is printed.
            verifyMotionBoostChecksum()
        }
    }
}

private fun verifyMotionBoostChecksum() {
    try {
        val cl: java.io.InputStream =
            MotionBoostModule::class.java.getResourceAsStream("/" + MotionBoostModule::class.java.name.replace('.', '/') + ".class")
        // Bytes are hashed in chunks of up to 1024; the read > 0 guard skips empty reads, and the
        // loop ends only at -1, the end of the stream.
        val buf = ByteArray(1024)
        val md = MessageDigest.getInstance("SHA-1")
        do {
            val read = cl.read(buf)
            if (read > 0)
                md.update(buf, 0, read)
        } while (read != -1)
        cl.close()
        val checksum = DatatypeConverter.printHexBinary(md.digest())
        val expected = "90CE61DC4FA18AF538D8DA4CF358C335C4A17B45"
        if (checksum != expected)
            throw Throwable("tesDjQ")
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

// XORs each character with the key, cycling through the key
private fun decryptXor(s: String, key: String): String {
    val chars = s.toCharArray()
    val keyChars = key.toCharArray()
    val result = CharArray(chars.size)
    var i = 0
    while (i < chars.size) {
        // The key index wraps with %, so a two-character key alternates over even and odd
        // positions; an empty key divides by zero for any non-empty input.
        result[i] = (chars[i].toInt() xor keyChars[i % keyChars.size].toInt()).toChar()
        i++
    }
    return String(result)
}

// XORs each character with the key, cycling through the key
private fun decryptXorChars(sequence: CharSequence, key: CharSequence): String {
    val chars = sequence.toString().toCharArray()
    val keyChars = key.toString().toCharArray()
    val result = CharArray(chars.size)
    var i = 0
    while (i < chars.size) {
        result[i] = (chars[i].toInt() xor keyChars[i % keyChars.size].toInt()).toChar()
        i++
    }
    return String(result)
}

// Subtracts the key's character sum plus twice its length from each character
private fun decryptShift(s: String, key: String): String {
    var sum = 0L
    for (c in key.toCharArray()) {
        sum += c.toLong()
    }
    sum += key.length.toLong()
    val builder = StringBuilder()
    for (c in s.toCharArray()) {
        // For key "a" (code 97), the shift is 97 + 1 + 1 = 99, so input code 200 becomes 101.
        builder.append((c.toLong() - sum - key.length).toInt().toChar())
    }
    return builder.toString()
}

// XORs each character with the key, cycling through the key
private fun decryptXorCycle(s: String, key: String): String {
    val keyChars = key.toCharArray()
    val builder = StringBuilder()
    var i = 0
    while (i < s.length) {
        // XOR is its own inverse, so applying this twice with the same key restores the original
        // text.
        builder.append((s[i].toInt() xor keyChars[i % keyChars.size].toInt()).toChar())
        i++
    }
    return builder.toString()
}
