/*
 * Shows a full-screen panel with a text field and three buttons that return to the parent
 * AltManager, copy the typed text onto the screen, or open a link. Its captions come from a
 * companion object that is built once per class load. That object first hashes a class file, then
 * splits the source file name into single characters and turns each pair of them into one caption.
 * The field's text is kept in savedText when the screen closes and put back when it is built
 * again.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import java.util.regex.Pattern
import javax.xml.bind.DatatypeConverter
import kotlin.concurrent.thread
import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.gui.GuiTextField
import org.lwjgl.input.Keyboard

class AltLoginScreen3(private val parent: AltManager) : GuiScreen() {
    private lateinit var inputField: GuiTextField
    private lateinit var loginButton: GuiButton

    /**
     * Written by the background thread that button 1 starts and read by render on the screen's own
     * thread, so it is volatile to make the new text show up.
     */
    @Volatile
    private var label = ""

    override fun func_73876_c() { // GuiScreen#tick
        inputField.func_146178_a() // GuiTextField#tick
        super.func_73876_c() // GuiScreen#tick
    }

    /**
     * Escape returns to the parent at once, so that key never reaches the text field or super.
     */
    override fun func_73869_a(typedChar: Char, keyCode: Int) { // GuiScreen#keyTyped
        when (keyCode) {
            Keyboard.KEY_ESCAPE -> {
                field_146297_k.func_147108_a(parent) // Minecraft#displayGuiScreen
                return
            }
        }
        if (inputField.func_146206_l()) { // GuiTextField#isFocused
            inputField.func_146201_a(typedChar, keyCode) // GuiTextField#charTyped
        }
        super.func_73869_a(typedChar, keyCode) // GuiScreen#keyTyped
    }

    /**
     * Undoes the key repeat turned on in init, and keeps the typed text so the next init can
     * restore it.
     */
    override fun func_146281_b() { // GuiScreen#removed
        Keyboard.enableRepeatEvents(false) // Keyboard
        savedText = this.inputField.func_146179_b() // GuiTextField#getText
        super.func_146281_b() // GuiScreen#removed
    }

    companion object {
        // Single characters taken from the source file name, consumed pairwise by decodeStrings
        private val encodedParts: Array<String?>
        private val decodedStrings: Array<String?>

        /**
         * verifyIntegrity must run before the split, and the split must yield at least 16 entries
         * because decodeStrings reads parts 0 to 15.
         */
        init {
            verifyIntegrity()
            encodedParts = Pattern.compile("").split(Exception().stackTrace[0].fileName)
            decodedStrings = arrayOfNulls(8)
            decodeStrings()
        }

        /**
         * Shared by every instance, so the text survives leaving this screen and opening a new
         * one.
         */
        var savedText = ""

        /**
         * Read on every render to choose between caption 5 and caption 6 for the login button.
         */
        var useAltLabel = true

        /**
         * The result is as long as the first sequence, and the second one repeats by index modulo
         * its length. An empty second sequence makes i % 0 throw ArithmeticException.
         */
        private fun xorCharSequences(
            charSequence1: CharSequence,
            charSequence2: CharSequence
        ): String {
            val string1 = charSequence1.toString().toCharArray()
            val string2 = charSequence2.toString().toCharArray()
            val result = StringBuilder()
            for (i in string1.indices) {
                result.append((string1[i].code xor string2[i % string2.size].code).toChar())
            }
            return result.toString()
        }

        /**
         * Does the same cyclic XOR as xorCharSequences, but writes into a preallocated char array.
         */
        private fun xorDecodeArray(encoded: String, key: String): String {
            val encodedChars = encoded.toCharArray()
            val keyChars = key.toCharArray()
            val decodedChars = CharArray(encodedChars.size)
            for (i in encodedChars.indices) {
                decodedChars[i] = (encodedChars[i].code xor keyChars[i % keyChars.size].code).toChar()
            }
            return String(decodedChars)
        }

        private fun xorDecodeString(encoded: String, key: String): String {
            val keyChars = key.toCharArray()
            val decoded = StringBuilder()
            for (i in encoded.indices) {
                decoded.append((encoded[i].code xor keyChars[i % keyChars.size].code).toChar())
            }
            return decoded.toString()
        }

        /**
         * The secret's length counts twice: once in shift and again per character. For secret
         * "ab", shift is 97 + 98 + 2 = 199, so every encoded char is lowered by 201.
         */
        private fun shiftDecode(encoded: String, secret: String): String {
            var shift = 0L
            for (c in secret.toCharArray()) {
                shift += c.code.toLong()
            }
            shift += secret.length.toLong()

            val decoded = StringBuilder()
            for (c in encoded.toCharArray()) {
                decoded.append((c.code.toLong() - shift - secret.length.toLong()).toInt().toChar())
            }
            return decoded.toString()
        }

        // Each pair of parts is read once and cleared afterwards
        private fun takePart(index: Int): String {
            // Clears the slot after reading, so reading the same index twice fails on the !! with
            // a NullPointerException.
            val part = encodedParts[index]
            encodedParts[index] = null
            return part!!
        }

        /**
         * Each caption uses two adjacent parts, the first as data and the second as key or secret,
         * so the 16 parts give 8 captions.
         */
        private fun decodeStrings() {
            decodedStrings[0] = xorCharSequences(takePart(0), takePart(1))
            decodedStrings[1] = shiftDecode(takePart(2), takePart(3))
            decodedStrings[2] = xorDecodeString(takePart(4), takePart(5))
            decodedStrings[3] = xorDecodeArray(takePart(6), takePart(7))
            decodedStrings[4] = xorDecodeArray(takePart(8), takePart(9))
            decodedStrings[5] = xorDecodeArray(takePart(10), takePart(11))
            decodedStrings[6] = xorDecodeArray(takePart(12), takePart(13))
            decodedStrings[7] = xorCharSequences(takePart(14), takePart(15))
        }

        // Hashes the bytecode of VerifiedClass and prints a mismatch when it does not match
        private fun verifyIntegrity() {
            // Any Throwable here is printed and swallowed, so class setup goes on to decoding
            // whatever the check finds.
            try {
                val stream = VerifiedClass::class.java
                    .getResourceAsStream("/" + VerifiedClass::class.java.name.replace('.', '/') + ".class")
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("SHA-1")
                var read: Int
                // Feeds the SHA-1 in chunks of up to 1024 bytes until read returns -1.
                do {
                    read = stream.read(buffer)
                    if (read > 0) {
                        digest.update(buffer, 0, read)
                    }
                } while (read != -1)
                stream.close()
                if (DatatypeConverter.printHexBinary(digest.digest()) != "") {
                    throw Throwable("ibba")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                return
            }
        }
    }

    override fun func_73866_w_() { // GuiScreen#init
        Keyboard.enableRepeatEvents(true) // Keyboard

        val textX = (field_146294_l / 2 - 100)
        // Caption 0 shows only until the first frame, because render replaces this button's text
        // on every frame.
        loginButton = GuiButton(1, textX, 105, decodedStrings[0]) // GuiButton
        this.field_146292_n.add(loginButton) // GuiScreen#buttonList

        this.field_146292_n.add(
            GuiButton(
                2,
                field_146294_l / 2 - 100,
                field_146295_m / 4 + 96,
                decodedStrings[1]
            )
        )
        // GuiScreen#buttonList
        val buttonX = (field_146294_l / 2 - 100)
        val buttonY = (field_146295_m / 4 + 120)
        val buttonText = decodedStrings[2]
        this.field_146292_n.add(GuiButton(0, buttonX, buttonY, buttonText))
        val font = Fonts.textFont
        val textFieldX = (field_146294_l / 2 - 100)
        // Only this screen's handlers drive the field, so its id is not used in the buttonClicked
        // dispatch.
        inputField = GuiTextField(666, font, textFieldX, 80, 200, 20) // GuiTextField
        inputField.func_146195_b(true) // GuiTextField#setFocused
        // With Int.MAX_VALUE as the limit, a restored savedText is never cut short.
        inputField.func_146203_f(Int.MAX_VALUE) // GuiTextField#setMaxLength
        inputField.func_146180_a(savedText) // GuiTextField#setText

        super.func_73866_w_() // GuiScreen#init
    }

    override fun func_73864_a(mouseX: Int, mouseY: Int, button: Int) { // GuiScreen#mouseClicked
        inputField.func_146192_a(mouseX, mouseY, button) // GuiTextField#mouseClicked
        super.func_73864_a(mouseX, mouseY, button) // GuiScreen#mouseClicked
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) { // GuiScreen#render
        func_146278_c(0) // GuiScreen#renderBackground
        val rectX = (field_146294_l - 30)
        val rectY = (field_146295_m - 30)
        // Int.MIN_VALUE is the ARGB colour 0x80000000, a half-transparent black panel inset 30 px
        // on each side.
        Gui.func_73734_a(30, 30, rectX, rectY, Int.MIN_VALUE)

        val titleY = 36
        func_73732_a(
            Fonts.titleFont,
            decodedStrings[3],
            field_146294_l / 2,
            titleY,
            16777215
        )
        // Shows the text that the last press of button 1 copied from the field.
        func_73732_a(Fonts.titleFont, label, field_146294_l / 2, field_146295_m / 4 + 80, 16777215)

        inputField.func_146194_f() // GuiTextField#render

        func_73732_a(Fonts.textFont, decodedStrings[4], field_146294_l / 2 - 65, 66, 16777215)
        loginButton.field_146126_j = (if (useAltLabel) decodedStrings[5] else decodedStrings[6])

        super.func_73863_a(mouseX, mouseY, partialTicks) // GuiScreen#render
    }

    override fun func_146284_a(button: GuiButton) { // GuiScreen#buttonClicked

        // Clicks on a disabled button are ignored, so button 1 cannot start a second thread while
        // one is running.
        if (!button.field_146124_l) {
            return
        }

        when (button.field_146127_k) { // GuiButton#id
            0 -> field_146297_k.func_147108_a(parent) // Minecraft#displayGuiScreen
            // The button stays disabled until the thread has copied the field text into label,
            // then it is enabled again.
            1 -> {
                loginButton.field_146124_l = false // GuiButton#enabled

                thread {
                    label = inputField.func_146179_b() // GuiTextField#getText
                    loginButton.field_146124_l = true // GuiButton#enabled
                }
            }
            2 -> {
                FileDialogs.openUrl(decodedStrings[7])
            }
        }
        super.func_146284_a(button) // GuiScreen#buttonClicked
    }
}
