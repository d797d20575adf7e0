/*
 * Shows a screen of key/value entries loaded as JSON text through UrlTextFetcher.fetchText, and
 * returns to the parent screen on Escape or on the button with id 1. func_73866_w_ adds that
 * button and starts a LoadTask thread, which calls loadEntries to clear infoMap and refill it.
 * Meanwhile func_73863_a reads the same ConcurrentHashMap on the drawing thread, so rows can
 * appear partway through a load. Every displayed text, the fetched address and the fallback entry
 * come from decodedStrings, which the companion init fills once, before any instance can read it.
 */
package META_INF.byCCBlueX.LiquidBounce

import com.google.gson.Gson
import java.awt.Color
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import javax.xml.bind.DatatypeConverter
import kotlin.concurrent.thread
import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.GuiScreen
import org.lwjgl.input.Keyboard

class InfoScreen(private val parentScreen: GuiScreen) : GuiScreen() {
    /**
     * Written by the loader thread and read while drawing; a concurrent map lets both happen at
     * once. Row order follows the map's hash order, not the order entries arrived in.
     */
    private val infoMap = ConcurrentHashMap<String, String>()

    @Throws(IOException::class)
    override fun func_73869_a(typedChar: Char, keyCode: Int) {
        // Escape goes straight back to parentScreen and skips super, so the key is not passed on.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            field_146297_k.func_147108_a(parentScreen)
            return
        }
        super.func_73869_a(typedChar, keyCode)
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        func_146278_c(0)
        
        // Worked example with field_146294_l = 854 and field_146295_m = 480: yPos = 160, frameX =
        // 312, frameY = 155, frameWidth = 542 (used as the right edge), frameBaseY = 163.
        var yPos = field_146295_m / 4 + 40
        val frameX = field_146294_l / 2 - 115
        val frameY = yPos - 5
        val frameWidth = field_146294_l / 2 + 115
        val frameBaseY = field_146295_m / 4 + 43
        // The frame grows by one font line per key, so 3 keys with a line height of 9 add 27 and
        // end it at 190. An empty map still reserves 10 so the single placeholder line sits inside
        // it.
        val frameHeight = if (infoMap.keys.isEmpty()) 10 else (infoMap.keys.size * Fonts.defaultFont.field_78288_b)
        Gui.func_73734_a(frameX, frameY, frameWidth, frameBaseY + frameHeight, Int.MIN_VALUE)

        if (infoMap.isNotEmpty()) {
            // Each key draws one centred row and moves yPos down one line height, matching the
            // frame height computed above.
            infoMap.keys.forEach { key ->
                val value = infoMap[key]
                val prefix = decodedStrings[0x2]
                val infix = decodedStrings[0x3]
                // Both suffixes are picked by a case-insensitive comparison of the entry's value,
                // falling back to a default string when neither entry matches.
                val firstSuffix = when {
                    value.equals(decodedStrings[0x4], true) -> decodedStrings[0x5]
                    value.equals(decodedStrings[0x6], true) -> decodedStrings[0x7]
                    else -> decodedStrings[0x8]
                }
                val secondSuffix = when {
                    value.equals(decodedStrings[0x9], true) -> decodedStrings[0xA]
                    value.equals(decodedStrings[0xB], true) -> decodedStrings[0xC]
                    else -> decodedStrings[0xD]
                }
                val text = "$prefix$key$infix$firstSuffix$secondSuffix"
                func_73732_a(Fonts.defaultFont, text, field_146294_l / 2, yPos, Color.WHITE.rgb)
                yPos += Fonts.defaultFont.field_78288_b
            }
        } else {
            // With no entries, one placeholder line is drawn at the same y the first row would
            // use.
            func_73732_a(Fonts.defaultFont, decodedStrings[0x1], field_146294_l / 2, field_146295_m / 4 + 40, Color.WHITE.rgb)
        }

        // The title is centred at x = field_146294_l / 2, and y = field_146295_m / 8 + 5, which
        // gives 65 for a height of 480. The last argument evaluates to true.
        Fonts.titleFont.drawCenteredString(decodedStrings[0xE]!!, (field_146294_l / 2.0f).toInt(), (field_146295_m / 8.0f + 5.0f).toInt(), 4673984, 0x1 != 0)

        super.func_73863_a(mouseX, mouseY, partialTicks)
    }

    override fun func_146284_a(button: GuiButton) {
        // Id 1 matches the id given to the button in func_73866_w_; other ids are ignored.
        if (button.field_146127_k == 0x1) field_146297_k.func_147108_a(parentScreen)
    }

    override fun func_73866_w_() {
        val backButtonX = field_146294_l / 2 - 100
        val backButtonY = field_146295_m / 4 + 145
        // The button id 0x1 is what func_146284_a checks for.
        val backButton = GuiButton(0x1, backButtonX, backButtonY, decodedStrings[0x0])
        field_146292_n.add(backButton)
        // Each call starts a new thread that reloads infoMap. Constructing the first LoadTask also
        // runs that class's companion check once on this thread.
        thread(block = LoadTask(this))
    }

    private fun loadEntries() {
        // Clearing first means a reload never keeps keys from an earlier load.
        infoMap.clear()
        try {
            val json = Gson().fromJson(
                UrlTextFetcher.fetchText(decodedStrings[0xF]!!),
                List::class.java
            ) as List<Map<String, String>>
            // The JSON is read as a list of string maps, and all of them are merged into one map,
            // so a key that repeats later overwrites the earlier value.
            json.forEach { entry -> entry.entries.forEach { (key, value) -> infoMap[key] = value } }
        } catch (exception: IOException) {
            // Only IOException is caught here, and it leaves a single fallback entry in place of
            // the data.
            infoMap[decodedStrings[0x11]!!] = decodedStrings[0x12]!!
        }
    }

    /**
     * Implements Function0 so an instance can be handed directly to thread(block = ...).
     */
    private class LoadTask(private val screen: InfoScreen) : Function0<Unit> {
        override fun invoke() {
            screen.loadEntries()
        }

        companion object {
            init {
                // Runs once, when LoadTask is first initialised, before the first load starts.
                verifyChecksum()
            }

            private fun verifyChecksum() {
                try {
                    val clazz = ChecksumTarget::class.java
                    val resourcePath = "/" + ChecksumTarget::class.java.name.replace('.', '/') + ".class"
                    // If the resource is absent, the read below throws; the catch at the end takes
                    // that case too.
                    val inputStream = clazz.getResourceAsStream(resourcePath)
                    val buffer = ByteArray(1024)
                    val digest = MessageDigest.getInstance("SHA-1")
                    var bytesRead: Int
                    // Reads in 1024-byte chunks until read returns -1, so a 0-byte read only loops
                    // again.
                    do {
                        bytesRead = inputStream.read(buffer)
                        if (bytesRead > 0) digest.update(buffer, 0, bytesRead)
                    } while (bytesRead != -1)
                    inputStream.close()
                    // printHexBinary yields uppercase hex, which matches the case of the stored
                    // value.
                    val checksum = DatatypeConverter.printHexBinary(digest.digest())
                    if (checksum != "F42C7E6834C867406B648DE5FC79486983E8EB3A") {
                        // The throw is caught by the catch just below, so a mismatch only prints a
                        // stack trace and class initialisation carries on.
                        throw Throwable("Arrp")
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        private lateinit var encodedStrings: Array<String?>
        private lateinit var decodedStrings: Array<String?>

        init {
            // This runs before the string table is built, and as shown it cannot stop that from
            // happening.
            verifyChecksum()
            // Frame 0 belongs to this init block, so rawFileName is the source-file name recorded
            // for this class.
            val stackTraceElement = Exception().stackTrace[0]
            val rawFileName = stackTraceElement.fileName
            val delimiter = "\u205F"
            // The count 38 matches the indices 0x0..0x25 that initStrings reads.
            encodedStrings = StringTable.split(rawFileName, delimiter, 38)
            // 0xB2 xor 0xA1 is 0x13, which gives 19 slots for indices 0x0..0x12.
            val decodedStringCount = 0xB2 xor 0xA1
            decodedStrings = arrayOfNulls(decodedStringCount)
            initStrings()
        }

        private fun initStrings() {
            // Each decoded slot n uses encoded slots 2n and 2n+1, and also nulls both once they
            // are read. After this runs, encodedStrings holds only nulls, so a second call would
            // fail on the !! operators.
            decodedStrings[0x0] = xorDecode(encodedStrings[0x0]!!.also { encodedStrings[0x0] = null }, encodedStrings[0x1]!!.also { encodedStrings[0x1] = null })
            decodedStrings[0x1] = xorDecodeChars(encodedStrings[0x2]!!.also { encodedStrings[0x2] = null }, encodedStrings[0x3]!!.also { encodedStrings[0x3] = null })
            decodedStrings[0x2] = xorDecodeLoop(encodedStrings[0x4]!!.also { encodedStrings[0x4] = null }, encodedStrings[0x5]!!.also { encodedStrings[0x5] = null })
            decodedStrings[0x3] = xorDecode(encodedStrings[0x6]!!.also { encodedStrings[0x6] = null }, encodedStrings[0x7]!!.also { encodedStrings[0x7] = null })
            decodedStrings[0x4] = xorDecode(encodedStrings[0x8]!!.also { encodedStrings[0x8] = null }, encodedStrings[0x9]!!.also { encodedStrings[0x9] = null })
            decodedStrings[0x5] = xorDecode(encodedStrings[0xA]!!.also { encodedStrings[0xA] = null }, encodedStrings[0xB]!!.also { encodedStrings[0xB] = null })
            decodedStrings[0x6] = decodeWithSum(encodedStrings[0xC]!!.also { encodedStrings[0xC] = null }, encodedStrings[0xD]!!.also { encodedStrings[0xD] = null })
            decodedStrings[0x7] = xorDecode(encodedStrings[0xE]!!.also { encodedStrings[0xE] = null }, encodedStrings[0xF]!!.also { encodedStrings[0xF] = null })
            decodedStrings[0x8] = xorDecodeLoop(encodedStrings[0x10]!!.also { encodedStrings[0x10] = null }, encodedStrings[0x11]!!.also { encodedStrings[0x11] = null })
            decodedStrings[0x9] = decodeWithSum(encodedStrings[0x12]!!.also { encodedStrings[0x12] = null }, encodedStrings[0x13]!!.also { encodedStrings[0x13] = null })
            decodedStrings[0xA] = decodeWithSum(encodedStrings[0x14]!!.also { encodedStrings[0x14] = null }, encodedStrings[0x15]!!.also { encodedStrings[0x15] = null })
            decodedStrings[0xB] = xorDecode(encodedStrings[0x16]!!.also { encodedStrings[0x16] = null }, encodedStrings[0x17]!!.also { encodedStrings[0x17] = null })
            decodedStrings[0xC] = xorDecode(encodedStrings[0x18]!!.also { encodedStrings[0x18] = null }, encodedStrings[0x19]!!.also { encodedStrings[0x19] = null })
            decodedStrings[0xD] = xorDecodeLoop(encodedStrings[0x1A]!!.also { encodedStrings[0x1A] = null }, encodedStrings[0x1B]!!.also { encodedStrings[0x1B] = null })
            decodedStrings[0xE] = xorDecodeChars(encodedStrings[0x1C]!!.also { encodedStrings[0x1C] = null }, encodedStrings[0x1D]!!.also { encodedStrings[0x1D] = null })
            decodedStrings[0xF] = decodeWithSum(encodedStrings[0x1E]!!.also { encodedStrings[0x1E] = null }, encodedStrings[0x1F]!!.also { encodedStrings[0x1F] = null })
            decodedStrings[0x10] = xorDecode(encodedStrings[0x20]!!.also { encodedStrings[0x20] = null }, encodedStrings[0x21]!!.also { encodedStrings[0x21] = null })
            decodedStrings[0x11] = xorDecodeLoop(encodedStrings[0x22]!!.also { encodedStrings[0x22] = null }, encodedStrings[0x23]!!.also { encodedStrings[0x23] = null })
            decodedStrings[0x12] = xorDecodeLoop(encodedStrings[0x24]!!.also { encodedStrings[0x24] = null }, encodedStrings[0x25]!!.also { encodedStrings[0x25] = null })
        }

        private fun decodeWithSum(input: String, sumData: String): String {
            var sum = 0L
            // Example: sumData "ab" gives 97 + 98 + 2 = 197. Because the length is subtracted
            // again per char, an input code of 300 becomes 300 - 197 - 2 = 101.
            sumData.toCharArray().forEach { char -> sum += char.code.toLong() }
            sum += sumData.length.toLong()
            val builder = StringBuilder()
            input.toCharArray().forEach { char -> 
                val decodedChar = (char.code - sum - sumData.length).toChar()
                builder.append(decodedChar)
            }
            return builder.toString()
        }

        private fun xorDecode(input: String, key: String): String {
            val inputChars = input.toCharArray()
            val keyChars = key.toCharArray()
            val result = CharArray(inputChars.size)
            for (i in inputChars.indices) {
                // The key repeats cyclically: with a key of length 2, input positions 0..4 use key
                // chars 0,1,0,1,0. An empty key makes i % 0 throw, and an empty input returns an
                // empty string.
                result[i] = (inputChars[i].code xor keyChars[i % keyChars.size].code).toChar()
            }
            return String(result)
        }

        /**
         * Gives the same result as xorDecode, but takes any CharSequence.
         */
        private fun xorDecodeChars(input: CharSequence, key: CharSequence): String {
            val inputChars = input.toString().toCharArray()
            val keyChars = key.toString().toCharArray()
            val result = CharArray(inputChars.size)
            for (i in inputChars.indices) {
                result[i] = (inputChars[i].code xor keyChars[i % keyChars.size].code).toChar()
            }
            return String(result)
        }

        /**
         * Gives the same result as xorDecode, but builds the output with a StringBuilder rather
         * than a char array.
         */
        private fun xorDecodeLoop(input: String, key: String): String {
            val keyChars = key.toCharArray()
            val builder = StringBuilder()
            for (i in input.indices) {
                builder.append((input[i].code xor keyChars[i % keyChars.size].code).toChar())
            }
            return builder.toString()
        }

        @Suppress("KotlinConstantConditions")
        private fun verifyChecksum() {
            try {
                // Same hash-and-compare steps as in LoadTask, here applied to the class file of
                // FloatValue with its own stored value.
                val clazz = FloatValue::class.java
                val resourcePath = "/" + FloatValue::class.java.name.replace('.', '/') + ".class"
                val inputStream = clazz.getResourceAsStream(resourcePath)
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("SHA-1")
                var bytesRead: Int
                do {
                    bytesRead = inputStream.read(buffer)
                    if (bytesRead > 0) digest.update(buffer, 0, bytesRead)
                } while (bytesRead != -1)
                inputStream.close()
                val checksum = DatatypeConverter.printHexBinary(digest.digest())
                if (checksum != "6A49B14D514ABA626C523E5FDFBCF18CC4D6A39C") {
                    // The throw is caught just below and printed, so the companion init continues
                    // to the string table.
                    val message = "iXrDXwI"
                    val exception = Throwable(message)
                    throw exception
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
