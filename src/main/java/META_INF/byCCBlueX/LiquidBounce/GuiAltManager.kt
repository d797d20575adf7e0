/*
 * Builds a screen with a username field, a password field and four buttons: one returns to
 * parentScreen, one requests account data for the entered name, one starts a LoginTask thread, and
 * one opens a link. The companion decodes ten display strings into labels once, when the class is
 * initialized, and setup and drawing then read them by fixed index. Clicking button id 1 clears
 * both action buttons, then chains AltLoginConsumer, ErrorLoggingFunction and ButtonStateConsumer
 * on the returned future, and the last of these sets the buttons back. The entered name is kept in
 * the companion's username, so it carries over from one opening of the screen to the next.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.io.InputStream
import java.security.MessageDigest
import java.util.function.BiConsumer
import java.util.function.BiFunction
import java.util.regex.Pattern
import javax.xml.bind.DatatypeConverter

import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.gui.GuiTextField

import org.lwjgl.input.Keyboard

/**
 * parentScreen is shown again when Escape is pressed or button id 0 is clicked.
 */
class GuiAltManager(val parentScreen: AltManager) : GuiScreen() {
    /**
     * These four are assigned only in func_73866_w_, so any handler that reaches them before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var loginButton: GuiButton
    lateinit var randomButton: GuiButton
    lateinit var usernameField: GuiTextField
    lateinit var passwordField: GuiTextField
    /**
     * Drawn every frame near the bottom of the screen. It is set to labels[8] when a request
     * starts and to ErrorLoggingFunction's first string when the request fails.
     */
    var statusText: String? = ""

    companion object {
        private var labels: Array<String>
        private var encryptedStrings: Array<String>

        init {
            // A mismatch is only printed, so decoding continues whatever the check finds.
            verifyClassHash()
            val stackTrace = Exception().stackTrace
            // The labels are decoded from single characters of this class's source file name, then reversed
            encryptedStrings = StringTable.split(stackTrace[0].fileName, "", 20)
            // 0x63 xor 0x69 is 10, so labels has ten slots. The assignments below fill slots 9
            // down to 0 from parts 0 through 19, so encryptedStrings needs at least 20 entries, or
            // the class fails to initialize.
            labels = Array(0x63 xor 0x69) { "" }
            labels.let { table ->
                val parts = encryptedStrings
                // Each slot takes an encoded string and its key from two consecutive parts. The
                // three XOR helpers give identical output; only checksumDecode works differently.
                table[9] = xorDecodeText(parts[0], parts[1])
                table[0x96 xor 0x9e] = xorDecodeChars(parts[2], parts[3])
                table[0x6b xor 0x6c] = xorDecode(parts[4], parts[5])
                table[0x58 xor 0x5e] = xorDecodeChars(parts[6], parts[7])
                table[0x68 xor 0x6d] = checksumDecode(parts[8], parts[9])
                table[0x52 xor 0x56] = xorDecodeText(parts[10], parts[11])
                table[0x2b xor 0x28] = xorDecode(parts[12], parts[13])
                table[2] = xorDecode(parts[14], parts[15])
                table[1] = checksumDecode(parts[16], parts[17])
                table[0] = xorDecodeChars(parts[18], parts[19])
            }
            // Element i moves to size-1-i. After this, labels[0] holds the string built from parts
            // 0 and 1, and labels[9] holds the one built from parts 18 and 19.
            labels = with(labels) {
                Array(size) { "" }.also { reversed ->
                    var target = 0
                    for (i in size - 1 downTo 0) {
                        reversed[target++] = this[i]
                    }
                }
            }
        }

        /**
         * Lives in the companion, so it outlives each screen instance. It is read from the field
         * on close and on a button-1 click, and written back into the field during setup.
         */
        var username = ""

        var storedText: String = ""

        /**
         * XORs each char with the key char at i % key.size, repeating the key; the output is as
         * long as s. An empty key throws ArithmeticException from the modulo. Example: 'A' (65)
         * with key 'b' (98) gives 35, '#', and XORing '#' with 'b' again restores 'A'.
         */
        private fun xorDecode(s: String, k: String): String {
            val key = k.toCharArray()
            return buildString {
                for (i in s.indices) {
                    append((s[i].code xor key[i % key.size].code).toChar())
                }
            }
        }

        /**
         * Same per-char XOR as xorDecode, written into a CharArray.
         */
        private fun xorDecodeText(s: String, k: String): String {
            val chars = s.toCharArray()
            val key = k.toCharArray()
            val decrypted = CharArray(chars.size)
            for (i in chars.indices) {
                decrypted[i] = (chars[i].code xor key[i % key.size].code).toChar()
            }
            return String(decrypted)
        }

        /**
         * Same XOR again, but any CharSequence is accepted and converted to a String first.
         */
        private fun xorDecodeChars(s: CharSequence, k: CharSequence): String {
            val chars = s.toString().toCharArray()
            val key = k.toString().toCharArray()
            val decrypted = CharArray(chars.size)
            for (i in chars.indices) {
                decrypted[i] = (chars[i].code xor key[i % key.size].code).toChar()
            }
            return String(decrypted)
        }

        /**
         * The key length is counted twice: once in checksum and once more per char. For key "ab",
         * checksum is 97+98+2=197, so every char drops by 199, and code 264 becomes 65, 'A'.
         * Narrowing to Int and then Char keeps the low 16 bits, so a result below zero wraps
         * around. An empty key leaves every char unchanged.
         */
        private fun checksumDecode(s: String, k: String): String {
            var checksum = 0L
            for (c in k.toCharArray()) {
                checksum += c.code.toLong()
            }
            checksum += k.length.toLong()

            val result = StringBuilder()
            for (c in s.toCharArray()) {
                val decodedChar = (c.code - checksum - k.length).toInt().toChar()
                result.append(decodedChar)
            }
            return result.toString()
        }

        // Compares the SHA-1 of the class file with the expected hash and prints a mismatch
        private fun verifyClassHash() {
            try {
                // The resource path is the class name with dots turned into slashes, rooted at
                // "/", plus ".class". If the resource is missing, !! throws, and the catch prints
                // that error.
                val className = "/${SelfClass::class.java.name.replace('.', '/')}.class"
                val inputStream: InputStream = SelfClass::class.java.getResourceAsStream(className)!!
                val byteBuffer = ByteArray(1024)
                val md = MessageDigest.getInstance("SHA-1")
                var bytesRead: Int
                // read returns -1 at end of stream, and only positive counts are fed to the
                // digest.
                do {
                    bytesRead = inputStream.read(byteBuffer)
                    if (bytesRead > 0) {
                        md.update(byteBuffer, 0, bytesRead)
                    }
                } while (bytesRead != -1)
                inputStream.close()
                // printHexBinary gives uppercase hex, two characters per byte, so 40 characters
                // for SHA-1.
                val currentHash = DatatypeConverter.printHexBinary(md.digest())
                val isValid = currentHash == ""
                if (!isValid) {
                    throw Throwable("")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Escape shows parentScreen and returns at once, so neither field nor super sees that key.
     * Other keys go to each field whose func_146206_l() is true, and then to super.
     */
    override fun func_73869_a(typedChar: Char, keyCode: Int) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            field_146297_k.func_147108_a(parentScreen)
            return
        }
        if (usernameField.func_146206_l()) {
            usernameField.func_146201_a(typedChar, keyCode)
        }
        if (passwordField.func_146206_l()) {
            passwordField.func_146201_a(typedChar, keyCode)
        }
        super.func_73869_a(typedChar, keyCode)
    }

    override fun func_73876_c() {
        usernameField.func_146178_a()
        passwordField.func_146178_a()
        super.func_73876_c()
    }

    /**
     * With the XORs worked out, every button and field starts at x = width/2 - 100. Button id 2
     * (loginButton) is at y 105 with labels[0], id 1 (randomButton) at y 175 with labels[1], id 3
     * at height - 83 with labels[2], and id 0 at height - 60 with labels[3].
     */
    override fun func_73866_w_() {
        // func_146281_b turns repeat events back off.
        Keyboard.enableRepeatEvents(true)

        val x = field_146294_l / (0x14 xor 0x16) - (0xfa xor 0x9e)
        loginButton = GuiButton(0xbe xor 0xbc, x, 0x44 xor 0x2d, labels[0x0])
        field_146292_n.add(loginButton)

        val randomX = field_146294_l / (0x7e xor 0x7c) - (0x20 xor 0x44)
        randomButton = GuiButton(0x26 xor 0x27, randomX, 0x92 xor 0x3d, labels[0x7d xor 0x7c])
        field_146292_n.add(randomButton)

        val linkX = field_146294_l / (0x4f xor 0x4d) - (0xd6 xor 0xb2)
        val linkY = field_146295_m - (0x7f xor 0x2c)
        field_146292_n.add(GuiButton(0xb4 xor 0xb7, linkX, linkY, labels[0xa xor 0x8]))

        val backX = field_146294_l / (0x4d xor 0x4f) - (0xee xor 0x8a)
        val backY = field_146295_m - (0x1b xor 0x27)
        field_146292_n.add(GuiButton(0x35 xor 0x35, backX, backY, labels[0xa5 xor 0xa6]))

        val fontRenderer = Fonts.textFont
        // Field id 666 at y 80, 200 wide and 20 high. It is the only field given
        // func_146195_b(true).
        passwordField = GuiTextField(0x2ba xor 0x20, fontRenderer, field_146294_l / (0x43 xor 0x41) - (0x54 xor 0x30),
            0x6e xor 0x3e, 0x7d xor 0xb5, 0x56 xor 0x42)
        passwordField.func_146195_b(true)
        passwordField.func_146203_f(Int.MAX_VALUE)

        val usernameRenderer = Fonts.textFont
        // Field id 1337 at y 150, also 200 by 20. Here func_146203_f gets 18, and the text is
        // prefilled from the companion username.
        usernameField = GuiTextField(0x547 xor 0x7e, usernameRenderer, field_146294_l / (0xaa xor 0xa8) - (0x1d xor 0x79),
            0x13 xor 0x85, 0xb0 xor 0x78, 0x92 xor 0x86)
        usernameField.func_146203_f(0x59 xor 0x4b)
        usernameField.func_146180_a(username)

        val l = LoginVerifier()
        l.verify()
        super.func_73866_w_()
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        func_146278_c(0)
        // The rectangle is inset 30 px on every side and drawn in colour Int.MIN_VALUE, which is
        // 0x80000000.
        Gui.func_73734_a(0x48 xor 0x56, 0x11 xor 0xf, field_146294_l - (0x63 xor 0x7d), field_146295_m - (0x31 xor 0x2f), Int.MIN_VALUE)
        val titleFontRenderer = Fonts.titleFont
        // Title labels[4] is centred at y 36; statusText is drawn at height - 95.
        func_73732_a(titleFontRenderer, labels[0x3a xor 0x3e], field_146294_l / (0x23 xor 0x21), 0x79 xor 0x5d, 0xffffff)
        val statusFontRenderer = Fonts.titleFont
        func_73732_a(statusFontRenderer, statusText, field_146294_l / (0xa xor 0x8), field_146295_m - (0xc5 xor 0x9a), 0xffffff)
        usernameField.func_146194_f()
        passwordField.func_146194_f()

        val usernameFontRenderer = Fonts.textFont
        // labels[5] is drawn at y 137, just above the username field at 150.
        func_73732_a(usernameFontRenderer, labels[0x13 xor 0x16], field_146294_l / (0x3 xor 0x1) - (0xc1 xor 0x8f),
            0xd4 xor 0x5d, 0xffffff)

        val passwordFontRenderer = Fonts.textFont
        // labels[6] is drawn at y 66, just above the password field at 80.
        func_73732_a(passwordFontRenderer, labels[0x3d xor 0x3b], field_146294_l / (0x68 xor 0x6a) - (0xf4 xor 0xa0),
            0xd2 xor 0x90, 0xffffff)

        val footerFontRenderer = Fonts.textFont
        func_73732_a(footerFontRenderer, labels[0x2d xor 0x2a], field_146294_l / (0x2d xor 0x2f),
            field_146295_m - (0x2f xor 0x41), 0xffffff)
        // super is called last, so it draws after everything above.
        super.func_73863_a(mouseX, mouseY, partialTicks)
    }

    override fun func_146284_a(button: GuiButton) {
        // Buttons with field_146124_l false are ignored. Cases 1 and 2 clear that flag, so clicks
        // on those buttons do nothing until it is set again.
        if (!button.field_146124_l) {
            return
        }
        when (button.field_146127_k) {
            0x0 -> {
                field_146297_k.func_147108_a(parentScreen)
            }
            0x1 -> {
                loginButton.field_146124_l = false
                randomButton.field_146124_l = false
                username = usernameField.func_146179_b()
                val request = AccountSession.AccountDataRequest(AccountSession(username))
                statusText = labels[0x90 xor 0x98]
                // thenAccept runs AltLoginConsumer on success. handle then receives either a null
                // error or the failure and completes normally. whenComplete runs after both and
                // re-enables the buttons on success or failure.
                request.getAccountData()
                    .thenAccept(AltLoginConsumer(this))
                    .handle(ErrorLoggingFunction(this))
                    .whenComplete(ButtonStateConsumer(this))
            }
            0x2 -> {
                loginButton.field_146124_l = false
                randomButton.field_146124_l = false
                // Here the buttons are cleared and LoginTask gets this screen on a new thread; no
                // code in this method sets them back.
                Thread(LoginTask(this)).start()
            }
            0x3 -> {
                // labels[9] is the string built from parts 18 and 19.
                FileDialogs.openUrl(labels[0x62 xor 0x6b])
            }
        }
        super.func_146284_a(button)
    }

    override fun func_146281_b() {
        // This pairs with enableRepeatEvents(true) in setup. Saving username here lets the next
        // instance prefill the field.
        Keyboard.enableRepeatEvents(false)
        username = usernameField.func_146179_b()
        super.func_146281_b()
    }

    /**
     * The click goes to both fields before super.
     */
    override fun func_73864_a(mouseX: Int, mouseY: Int, mouseButton: Int) {
        usernameField.func_146192_a(mouseX, mouseY, mouseButton)
        passwordField.func_146192_a(mouseX, mouseY, mouseButton)
        super.func_73864_a(mouseX, mouseY, mouseButton)
    }

	/**
	 * Serves as the whenComplete stage. It ignores both the result and the error and sets both
	 * buttons' field_146124_l back to true, on whichever thread completes the future.
	 */
	class ButtonStateConsumer(private val outer: GuiAltManager) : BiConsumer<Unit?, Throwable?> {
		companion object {
			init {
				// Runs once, when ButtonStateConsumer is first initialized, which is the first
				// button-1 click. A mismatch is only printed.
				this.verifyAutoRespawnHash()
			}

			// Compares the SHA-1 of the AutoRespawn class file with a fixed value
			private fun verifyAutoRespawnHash() {
				try {
					val url = AutoRespawn::class.java
					// If the resource is missing, fis is null and fis.read throws
					// NullPointerException, which the catch prints.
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

	/**
	 * Serves as the handle stage of the button-1 chain. Its Unit result is what
	 * ButtonStateConsumer receives.
	 */
	class ErrorLoggingFunction(private val outer: GuiAltManager) : BiFunction<Void?, Throwable?, Unit> {
		companion object {
			private var decodedStrings: Array<String?>
			private var fileParts: Array<String?>

			init {
				this.verifyPositionExploitModuleHash()
				// The encoded strings and their keys are taken from this source file's name
				fileParts = StringTable.split(Exception().stackTrace[0].fileName, "\u205f", 4)
				// decodedStrings holds two entries. fileParts needs at least four non-null
				// entries, or an index error or !! throws and the class fails to initialize on
				// first use.
				decodedStrings = arrayOfNulls(2)
				// Must run after fileParts is assigned, because it reads from it.
				this.decodeStrings()
			}

			/**
			 * Same repeating-key XOR rule as the outer xorDecode.
			 */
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

			/**
			 * Each pair is nulled once decoded, so a second call would fail on !!.
			 */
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
			// A null e means the request succeeded, so statusText and the log are left untouched.
			if (e == null) return
			outer.statusText = decodedStrings[0]
			// The second decoded string is used as the log message, and the throwable is passed
			// with it.
			ClientLogger.logger.error(decodedStrings[1], e)
		}
	}
}
