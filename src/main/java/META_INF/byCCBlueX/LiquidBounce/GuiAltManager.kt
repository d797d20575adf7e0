package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import java.util.function.BiConsumer
import java.util.function.BiFunction
import java.util.regex.Pattern

import javax.xml.bind.DatatypeConverter

class GuiAltManager {

	companion object {
		var storedText: String = ""
	}

	class ButtonStateConsumer(private val outer: GuiAltManager) : BiConsumer<Unit?, Throwable?> {
		companion object {
			init {
				this.verifyAutoRespawnHash()
			}

			// Compares the SHA-1 of the AutoRespawn class file with a fixed value
			private fun verifyAutoRespawnHash() {
				try {
					val url = AutoRespawn::class.java
					val fis = url.getResourceAsStream("/" + AutoRespawn::class.java.name.replace('.', '/') + ".class")
					val data = ByteArray(1024)
					val sha1 = MessageDigest.getInstance("SHA-1")
					while (true) {
						val nRead = fis.read(data)
						if (nRead > 0) {
							sha1.update(data, 0, nRead)
						}
						if (nRead == -1) {
							break
						}
					}
					fis.close()
					val sha1Bytes = sha1.digest()
					val expectedHash = "BA899A88A4F35F6CBDC165911019F6E2F0AC1C5E"
					val hash = DatatypeConverter.printHexBinary(sha1Bytes)
					if (hash == expectedHash) {
						return
					}
					throw Throwable("Q")
				} catch (e: Throwable) {
					e.printStackTrace()
					return
				}

			}
		}

		override fun accept(ignored: Unit?, e: Throwable?) {
			this.enableButtons(ignored, e)
		}

		fun enableButtons(ignored: Unit?, e: Throwable?) {
			this.outer.loginButton.field_146124_l = true
			this.outer.randomButton.field_146124_l = true
		}
	}

	class ErrorLoggingFunction(private val outer: GuiAltManager) : BiFunction<Void?, Throwable?, Unit> {
		companion object {
			private var decodedStrings: Array<String?>
			private var fileParts: Array<String?>

			init {
				this.verifyPositionExploitModuleHash()
				// The encoded strings and their keys are taken from this source file's name
				fileParts = Pattern.compile("\u205f").split(Exception().stackTrace[0].fileName)
				decodedStrings = arrayOfNulls(2)
				this.decodeStrings()
			}

			private fun xorDecode(input: String, key: String): String {
				val inputChars = input.toCharArray()
				val keyChars = key.toCharArray()
				val outputChars = CharArray(inputChars.size)
				run {
					var i = 0
					while (i < inputChars.size) {
						outputChars[i] = (inputChars[i].code xor keyChars[i % keyChars.size].code).toChar()
						++i
					}
				}
				return String(outputChars)
			}

			private fun decodeStrings() {
				decodedStrings[0] = xorDecode(fileParts[0]!!, fileParts[1]!!)
				fileParts[0] = null
				fileParts[1] = null
				decodedStrings[1] = xorDecode(fileParts[2]!!, fileParts[3]!!)
				fileParts[2] = null
				fileParts[3] = null
			}

			// Compares the SHA-1 of the PositionExploitModule class file with a fixed value
			private fun verifyPositionExploitModuleHash() {
				try {
					val url = PositionExploitModule::class.java
					val fis = url.getResourceAsStream("/" + PositionExploitModule::class.java.name.replace('.', '/')
						.toString() + ".class")
					val data = ByteArray(1024)
					val sha1 = MessageDigest.getInstance("SHA-1")
					while (true) {
						val nRead = fis.read(data)
						if (nRead > 0) {
							sha1.update(data, 0, nRead)
						}
						if (nRead == -1) {
							break
						}
					}
					fis.close()
					val sha1Bytes = sha1.digest()
					val expectedHash = "BAA29ADCB6835B1739B43B6E87B60AD7DD9649C7"
					val hash = DatatypeConverter.printHexBinary(sha1Bytes)
					if (hash == expectedHash) {
						return
					}
					throw Throwable("Ilg")
				} catch (e: Throwable) {
					e.printStackTrace()
					return
				}

			}
		}

		override fun apply(ignored: Void?, e: Throwable?) {
			logError(ignored, e)
		}

		fun logError(ignored: Void?, e: Throwable?) {
			outer.status = decodedStrings[0]
			ClientLogger.logger.error(decodedStrings[1], e)
		}
	}

}
