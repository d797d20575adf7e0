package META_INF.byCCBlueX.LiquidBounce

import java.net.URI
import java.net.URISyntaxException
import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

import net.minecraft.client.Minecraft
import net.minecraft.network.play.client.C19PacketResourcePackStatus
import net.minecraft.network.play.server.S48PacketResourcePackSend

@ModuleInfo(name = "\ue3a0\ue3b3\ue3c1\ue3bd\ue3c3\ue3c0\ue3b1\ue3b3\ue39e\ue3af\ue3b1\ue3b9\ue3a1\ue3be\ue3bd\ue3bd\ue3b4", description = "\u71f5\u7217\u720a\u721b\u720a\u7213\u7219\u7218\u71c5\u7218\u720a\u7217\u721b\u720a\u7217\u7218\u71c5\u720b\u7217\u7214\u7212\u71c5\u720b\u7214\u7217\u7208\u720e\u7213\u720c\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7209\u7214\u721c\u7213\u7211\u7214\u7206\u7209\u71c5\u7219\u720d\u720a\u720e\u7217\u71c5\u7217\u720a\u7218\u7214\u721a\u7217\u7208\u720a\u71c5\u7215\u7206\u7208\u7210\u71d3", category = ModuleCategory.MISC)
class ResourcePackHandler : Module() {

    @EventTarget
    fun onPacket(event: PacketEvent) {
        val packet = event.packet
        if (packet is S48PacketResourcePackSend) {
            val url = packet.func_179783_a()
            val hash = packet.func_179784_b()

            try {
                val uri = URI(url)
                val scheme = uri.scheme

                val isRestrictedScheme = decodedStrings[0] == scheme

                if (decodedStrings[1] != scheme && decodedStrings[2] != scheme && !isRestrictedScheme)
                    throw URISyntaxException(url, decodedStrings[3])

                // The restricted scheme must not contain one marker and must end with another
                if (isRestrictedScheme && (url.contains(decodedStrings[4]!!) || !url.endsWith(decodedStrings[5]!!)))
                    throw URISyntaxException(url, decodedStrings[6])

                getMinecraft().func_147114_u().func_147297_a(
                    C19PacketResourcePackStatus(hash, C19PacketResourcePackStatus.Action.ACCEPTED))
                getMinecraft().func_147114_u().func_147297_a(
                    C19PacketResourcePackStatus(hash, C19PacketResourcePackStatus.Action.SUCCESSFULLY_LOADED))
            } catch (exception: URISyntaxException) {
                ClientLogger.logger.error(decodedStrings[7], exception)

                getMinecraft().func_147114_u().func_147297_a(
                    C19PacketResourcePackStatus(hash, C19PacketResourcePackStatus.Action.FAILED_DOWNLOAD))
            }
        }
    }

    companion object {

        private lateinit var encodedStrings: Array<String?>
        private lateinit var decodedStrings: Array<String?>

        init {
            verifyClassDigest()
            // The encoded string table is carried in the source file name of this class
            encodedStrings = arrayOf<String?>(*StringTable.split(Exception().stackTrace[0].fileName, "\u205f", 16))
            decodedStrings = arrayOfNulls(8)
            initStrings()
        }

        @JvmStatic
        fun getMinecraft(): Minecraft {
            return mc
        }

        private fun initStrings() {
            decodedStrings[0] = xorDecode(encodedStrings[0]!!.also { encodedStrings[0] = null }, encodedStrings[1]!!.also { encodedStrings[1] = null })
            decodedStrings[1] = xorDecrypt(encodedStrings[2]!!.also { encodedStrings[2] = null }, encodedStrings[3]!!.also { encodedStrings[3] = null })
            decodedStrings[2] = decodeWithSum(encodedStrings[4]!!.also { encodedStrings[4] = null }, encodedStrings[5]!!.also { encodedStrings[5] = null })
            decodedStrings[3] = xorDecrypt(encodedStrings[6]!!.also { encodedStrings[6] = null }, encodedStrings[7]!!.also { encodedStrings[7] = null })
            decodedStrings[4] = xorChars(encodedStrings[8]!!.also { encodedStrings[8] = null }, encodedStrings[9]!!.also { encodedStrings[9] = null })
            decodedStrings[5] = xorDecrypt(encodedStrings[10]!!.also { encodedStrings[10] = null }, encodedStrings[11]!!.also { encodedStrings[11] = null })
            decodedStrings[6] = decodeWithSum(encodedStrings[12]!!.also { encodedStrings[12] = null }, encodedStrings[13]!!.also { encodedStrings[13] = null })
            decodedStrings[7] = xorDecrypt(encodedStrings[14]!!.also { encodedStrings[14] = null }, encodedStrings[15]!!.also { encodedStrings[15] = null })
        }

        // A digest mismatch throws a Throwable that the catch below prints
        private fun verifyClassDigest() {
            try {
                val clazz = ClassDigestHolder::class.java
                val classStream = clazz.getResourceAsStream("/${ClassDigestHolder::class.java.name.replace('.', '/')}.class")

                val buffer = ByteArray(1024)
                val messageDigest = MessageDigest.getInstance("SHA-1")

                var count: Int
                do {
                    count = classStream.read(buffer)
                    if (count > 0) {
                        messageDigest.update(buffer, 0, count)
                    }
                } while (count != -1)

                classStream.close()

                val digestHex = DatatypeConverter.printHexBinary(messageDigest.digest())
                if (digestHex != "0DC4A397349E4843DC7B1B16FE3180F210EB8E25") throw Throwable("BjjC")
            } catch (exc: Throwable) {
                exc.printStackTrace()
            }
        }

        private fun xorDecrypt(input: String, key: String): String {
            val keyChars = key.toCharArray()
            val decrypted = input.indices.map { i ->
                (input[i].toInt() xor keyChars[i % keyChars.size].toInt()).toChar()
            }.joinToString("")
            return decrypted
        }

        private fun xorDecode(input: String, key: String): String {
            val inputChars = input.toCharArray()
            val keyChars = key.toCharArray()
            val decoded = inputChars.indices.map { i ->
                (inputChars[i].toInt() xor keyChars[i % keyChars.size].toInt()).toChar()
            }.joinToString("")
            return decoded
        }

        private fun xorChars(str: CharSequence, key: CharSequence): String {
            val strChars = str.toString().toCharArray()
            val keyChars = key.toString().toCharArray()
            val decoded = strChars.indices.map { i ->
                (strChars[i].toInt() xor keyChars[i % keyChars.size].toInt()).toChar()
            }.joinToString("")
            return decoded
        }

        private fun decodeWithSum(input: String, key: String): String {
            // Calculate a sum based on the key characters
            var sum = key.toCharArray().map { ch -> ch.toInt().toLong() }.fold(0L) { acc, value -> acc + value }
            // Incorporate the key's length into the sum calculation
            sum += key.length
            // Decode each character of the input string
            val decoded = input.toCharArray().map { ch ->
                (ch.toInt() - sum - key.length).toChar()
            }.joinToString("")
            return decoded
        }

    }

}
