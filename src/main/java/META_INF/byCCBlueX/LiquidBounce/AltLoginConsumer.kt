package META_INF.byCCBlueX.LiquidBounce

import com.mojang.authlib.Agent
import com.mojang.authlib.exceptions.AuthenticationException
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService
import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication
import java.net.Proxy
import java.security.MessageDigest
import java.util.function.Consumer
import javax.xml.bind.DatatypeConverter
import net.minecraft.util.Session
import META_INF.byCCBlueX.LiquidBounce.AltService.AltServiceType

/**
 * Logs in with the token of an alt account and reports the result on the alt manager screen.
 */
internal class AltLoginConsumer(private val outer: GuiAltManager) : Consumer<AltAccount> {

    override fun accept(account: AltAccount) {
        outer.statusText = decryptedStrings[0] + account.username
        try {
            outer.statusText = decryptedStrings[1]
            AltManager.altService.switchService(AltServiceType.THEALTENING)
            outer.statusText = decryptedStrings[2]
            val userAuthentication = YggdrasilUserAuthentication(YggdrasilAuthenticationService(Proxy.NO_PROXY, ""), Agent.MINECRAFT)
            userAuthentication.setUsername(account.token)
            userAuthentication.setPassword(decryptedStrings[3])
            var status: String
            try {
                userAuthentication.logIn()
                outer.field_146297_k.field_71449_j = Session(userAuthentication.selectedProfile.name, userAuthentication.selectedProfile.id.toString(), userAuthentication.authenticatedToken, decryptedStrings[4])

                // Call session event
                val event = SessionEvent()
                ClientCore.instance.eventBus.callEvent(event)

                // Clear client info
                AccountInfo.clearClientInfo()

                outer.parentScreen.status =
                    decryptedStrings[5] + userAuthentication.selectedProfile.name + decryptedStrings[6]
                outer.field_146297_k.func_147108_a(outer.parentScreen)
                status =
                    decryptedStrings[7] + userAuthentication.selectedProfile.name + decryptedStrings[8]
            } catch (exception: AuthenticationException) {
                AltManager.altService.switchService(AltServiceType.MOJANG)
                ClientLogger.getLogger().error(decryptedStrings[9], exception)
                status = decryptedStrings[10] + exception.message
            }
            outer.statusText = status
        } catch (exception: Throwable) {
            outer.statusText = decryptedStrings[11]
            ClientLogger.getLogger().error(decryptedStrings[12], exception)
        }
        outer.loginButton.field_146124_l = true
        outer.randomButton.field_146124_l = true
    }

    companion object {
        private val encryptedStrings: Array<String?>
        private val decryptedStrings: Array<String?> = arrayOfNulls(13)

        init {
            verifyIntegrity()

            // Encrypted strings and their keys are stored in the source file name
            val source = Exception().stackTrace[0].fileName!!
            encryptedStrings = StringTable.split(source, "\u205f", 26).toList().toTypedArray<String?>()
            decryptedStrings[0] = decodeCharXor(encryptedStrings[0]!!, encryptedStrings[1]!!)
            encryptedStrings[0] = null
            encryptedStrings[1] = null
            decryptedStrings[1] = decodeCharSeqXor(encryptedStrings[2]!!, encryptedStrings[3]!!)
            encryptedStrings[2] = null
            encryptedStrings[3] = null
            decryptedStrings[2] = decodeShifted(encryptedStrings[4]!!, encryptedStrings[5]!!)
            encryptedStrings[4] = null
            encryptedStrings[5] = null
            decryptedStrings[3] = decodeCharXor(encryptedStrings[6]!!, encryptedStrings[7]!!)
            encryptedStrings[6] = null
            encryptedStrings[7] = null
            decryptedStrings[4] = decodeCharXor(encryptedStrings[8]!!, encryptedStrings[9]!!)
            encryptedStrings[8] = null
            encryptedStrings[9] = null
            decryptedStrings[5] = decodeCharSeqXor(encryptedStrings[10]!!, encryptedStrings[11]!!)
            encryptedStrings[10] = null
            encryptedStrings[11] = null
            decryptedStrings[6] = decodeShifted(encryptedStrings[12]!!, encryptedStrings[13]!!)
            encryptedStrings[12] = null
            encryptedStrings[13] = null
            decryptedStrings[7] = decodeCharSeqXor(encryptedStrings[14]!!, encryptedStrings[15]!!)
            encryptedStrings[14] = null
            encryptedStrings[15] = null
            decryptedStrings[8] = decodeShifted(encryptedStrings[16]!!, encryptedStrings[17]!!)
            encryptedStrings[16] = null
            encryptedStrings[17] = null
            decryptedStrings[9] = decodeCharSeqXor(encryptedStrings[18]!!, encryptedStrings[19]!!)
            encryptedStrings[18] = null
            encryptedStrings[19] = null
            decryptedStrings[10] = decodeRepeatingXor(encryptedStrings[20]!!, encryptedStrings[21]!!)
            encryptedStrings[20] = null
            encryptedStrings[21] = null
            decryptedStrings[11] = decodeCharSeqXor(encryptedStrings[22]!!, encryptedStrings[23]!!)
            encryptedStrings[22] = null
            encryptedStrings[23] = null
            decryptedStrings[12] = decodeCharXor(encryptedStrings[24]!!, encryptedStrings[25]!!)
            encryptedStrings[24] = null
            encryptedStrings[25] = null
        }

        /**
         * Hashes the class file of [IntegrityChecker] with SHA-1 and throws if it does not match the expected digest.
         */
        private fun verifyIntegrity() {
            try {
                val messageDigest = MessageDigest.getInstance("SHA-1")
                IntegrityChecker::class.java.getResourceAsStream("/" + IntegrityChecker::class.java.name.replace('.', '/') + ".class")!!
                    .use { inputStream ->
                        val bytes = ByteArray(1024)
                        var length: Int
                        do {
                            length = inputStream.read(bytes)
                            if (length > 0) messageDigest.update(bytes, 0, length)
                        } while (length != -1)
                    }
                val digest = DatatypeConverter
                    .printHexBinary(messageDigest.digest())
                if (digest == "D746999C442819E1055DBA70BEAF87D615AF5D33") return
                throw Throwable("laZjLleo")
            } catch (e: Throwable) {
                e.printStackTrace()
                return
            }
        }

        private fun decodeShifted(encryptedString: String, key: String): String {
            var total =0L
            for (i in key.toCharArray()) total += i.code.toLong()
            total += key.length.toLong()
            return buildString {
                for (i in encryptedString.toCharArray()) append((i.code - total - key.length).toInt().toChar())
            }
        }

        private fun decodeRepeatingXor(encryptedString: String, key: String): String {
            val keyChars = key.toCharArray()
            return buildString {
                for (i in encryptedString.indices) append((encryptedString[i].code xor keyChars[i % keyChars.size].code).toChar())
            }
        }

        private fun decodeCharXor(encryptedString: String, key: String): String {
            val chars = encryptedString.toCharArray()
            val keyChars = key.toCharArray()
            val result = CharArray(chars.size)
            for (i in chars.indices) result[i] = (chars[i].code xor keyChars[i % keyChars.size].code).toChar()
            return String(result)
        }

        private fun decodeCharSeqXor(encrypted: CharSequence, key: CharSequence): String {
            val chars = encrypted.toString().toCharArray()
            val keyChars = key.toString().toCharArray()
            val result = CharArray(chars.size)
            for (i in chars.indices) {
                result[i] = (chars[i].code xor keyChars[i % keyChars.size].code).toChar()
            }
            return String(result)
        }
    }
}
