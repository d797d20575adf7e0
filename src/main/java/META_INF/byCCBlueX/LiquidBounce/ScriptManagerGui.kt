/*
 * Builds a screen that lists scripts and manages them through seven buttons: go back, import a
 * single script or a zip of scripts, delete the selected script, reload all scripts, open the
 * scripts folder, and open two web addresses. An import or delete reloads modules, resets
 * commands, rebuilds the ClickGui and reloads the saved configs, in that order. Any failure in
 * import, delete, reload or folder opening is logged and shown in a message dialog. All button
 * labels, file suffixes and messages come from the companion's strings array. That array is filled
 * once, when the class initialises, by splitting the source file attribute into value/key pairs
 * and decoding each pair.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.awt.Desktop
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.security.MessageDigest
import java.util.zip.ZipFile
import javax.xml.bind.DatatypeConverter
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.GuiScreen
import org.apache.commons.io.IOUtils

class ScriptManagerGui(private val parentScreen: GuiScreen) : GuiScreen() {

    /**
     * Created in func_73866_w_, so every other override needs that method to have run first.
     */
    private lateinit var scriptList: ScriptListSlot

    override fun func_146274_d() {
        super.func_146274_d()
        scriptList.func_178039_p()
    }

    override fun func_73866_w_() {
        scriptList = ScriptListSlot(this, this)
        // A -1 slot is passed with no selection, which leaves nothing selected, so the delete
        // button returns at once until the user picks a row.
        scriptList.func_148134_d(7, 8)
        scriptList.func_148144_a(-1, false, 0, 0)

        val startY = 22

        // Button 0 sits 65 px above the bottom edge, while buttons 1 to 6 stack 24 px apart from
        // the top: y = 22 + 24k gives 46, 70, 94, 118, 142 and 166.
        this.field_146292_n.add(GuiButton(0, field_146294_l - 80,
                field_146295_m - 65, 70, 20, strings[0]))
        this.field_146292_n.add(GuiButton(1, field_146294_l - 80,
                startY + 24, 70, 20, strings[1]))
        this.field_146292_n.add(GuiButton(2, field_146294_l - 80,
                startY + 48, 70, 20, strings[2]))
        this.field_146292_n.add(GuiButton(3, field_146294_l - 80,
                startY + 72, 70, 20, strings[3]))
        this.field_146292_n.add(GuiButton(4, field_146294_l - 80,
                startY + 96, 70, 20, strings[4]))
        this.field_146292_n.add(GuiButton(5, field_146294_l - 80,
                startY + 120, 70, 20, strings[5]))
        this.field_146292_n.add(GuiButton(6, field_146294_l - 80,
                startY + 144, 70, 20, strings[6]))
    }

    override fun func_73869_a(typedChar: Char, keyCode: Int) {
        // Key code 1 goes back to parentScreen and skips the superclass handler; every other key
        // goes on to it.
        if (keyCode == 1) {
            field_146297_k.func_147108_a(parentScreen)
            return
        }
        super.func_73869_a(typedChar, keyCode)
    }

    override fun func_146284_a(button: GuiButton) {
        val client = ClientCore.instance

        when (button.field_146127_k) {
            0 -> {
                field_146297_k.func_147108_a(parentScreen)
            }
            1 -> {
                // Open file chooser
                try {
                    // A cancelled chooser returns null and ends the handler with nothing changed.
                    val script = FileDialogs.chooseOpenFile() ?: return

                    val fileName = script.name

                    // The suffix in strings[8] marks a single script, which is imported as it
                    // stands; the suffix in strings[9] marks a zip, which is unpacked into the
                    // scripts folder.
                    if (fileName.endsWith(strings[8]!!)) {
                        client.scriptManager.importScript(script)

                        // Runs after the script is imported, so the rebuilt module list and the
                        // new ClickGui include it before clickGuiConfig is loaded onto that
                        // ClickGui.
                        client.moduleManager.reloadModules()
                        client.commandManager.reset()
                        client.clickGui = ClickGui()
                        client.fileManager.loadConfig(client.fileManager.clickGuiConfig)
                    } else if (fileName.endsWith(strings[9]!!)) {
                        val jsPlugin = ZipFile(script)

                        val zipEntries = jsPlugin.entries()

                        val entries = mutableListOf<File>()

                        // The separator is added so the prefix check cannot match a sibling
                        // folder. A folder named "scripts2" starts with "scripts" but not with
                        // "scripts/".
                        val scriptsFolderPath = client.scriptManager.scriptsFolder.canonicalPath + File.separator

                        jsPlugin.use {
                            do {
                                if (!zipEntries.hasMoreElements())
                                    break

                                val pluginFileEntry = zipEntries.nextElement()

                                val pluginEntryName = pluginFileEntry.name
                                val pluginExtractedPath = File(client.scriptManager.scriptsFolder, pluginEntryName)

                                // An entry whose path leads out of the scripts folder is not written
                                if (!pluginExtractedPath.canonicalPath.startsWith(scriptsFolderPath))
                                    continue

                                if (pluginFileEntry.isDirectory) {
                                    // mkdir creates only this one level of folder.
                                    pluginExtractedPath.mkdir()
                                } else {
                                    jsPlugin.getInputStream(pluginFileEntry).use { inputStream ->
                                        FileOutputStream(pluginExtractedPath).use { outputStream ->
                                            IOUtils.copy(inputStream, outputStream)
                                        }
                                    }

                                    // Entries whose name contains strings[10] are still written to
                                    // disk but are not loaded as scripts.
                                    if (!pluginEntryName.contains(strings[10]!!))
                                        entries += pluginExtractedPath
                                }
                            } while (true)
                        }

                        // Scripts are loaded only after the zip is closed, in the order their
                        // entries appeared.
                        for (file in entries) {
                            client.scriptManager.loadScript(file)
                        }

                        client.moduleManager.reloadModules()
                        client.commandManager.reset()
                        client.clickGui = ClickGui()
                        client.fileManager.loadConfig(client.fileManager.clickGuiConfig)
                        // Unlike the single-file import, the zip path also reloads fileConfig.
                        client.fileManager.loadConfig(client.fileManager.fileConfig)
                    } else {
                        FileDialogs.showMessage(strings[11], strings[12])
                    }
                } catch (e1: Throwable) {
                    // Catching Throwable also catches errors thrown by the scripts while they
                    // load, so the screen stays open and the user sees the exception class and
                    // message.
                    ClientLogger.getLogger().error(strings[13], e1)
                    FileDialogs.showMessage(e1.javaClass.name, e1.message)
                }
            }
            2 -> {
                // Delete selected script
                try {
                    val selectedSlot = scriptList.getSelectedSlot()

                    if (selectedSlot == -1)
                        return

                    // The list slot indexes scriptManager.scripts directly, so the row order has
                    // to match that list.
                    val file = ClientCore.instance.scriptManager.scripts[scriptList.getSelectedSlot()]

                    ClientCore.instance.scriptManager.deleteScript(file)

                    ClientCore.instance.moduleManager.reloadModules()
                    ClientCore.instance.commandManager.reset()
                    ClientCore.instance.clickGui = ClickGui()
                    ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.clickGuiConfig)
                    ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.fileConfig)
                } catch (e1: Throwable) {
                    ClientLogger.getLogger().error(strings[14], e1)
                    FileDialogs.showMessage(e1.javaClass.name, e1.message)
                }
            }
            3 -> {
                try {
                    // Only the scripts are reloaded here; modules, commands and the ClickGui are
                    // not rebuilt.
                    ClientCore.instance.scriptManager.reloadScripts()
                } catch (e1: Throwable) {
                    ClientLogger.getLogger().error(strings[15], e1)
                    FileDialogs.showMessage(e1.javaClass.name, e1.message)
                }
            }
            4 -> {
                try {
                    val desktop = Desktop.getDesktop()
                    desktop.open(ClientCore.instance.scriptManager.scriptsFolder)
                } catch (e1: Throwable) {
                    ClientLogger.getLogger().error(strings[16], e1)
                    FileDialogs.showMessage(e1.javaClass.name, e1.message)
                }
            }
            5 -> {
                try {
                    val desktop = Desktop.getDesktop()

                    // Any failure to build the URL or open the browser is dropped without logging
                    // or a dialog.
                    val url = URL(strings[17])

                    desktop.browse(url.toURI())
                } catch (e1: Exception) {
                }
            }
            6 -> {
                try {
                    val desktop = Desktop.getDesktop()

                    val url = URL(strings[18])

                    desktop.browse(url.toURI())
                } catch (e1: Exception) {
                }
            }
        }
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        // The background is drawn first, then the list, then the title centred at y 28 in white,
        // and the buttons last, drawn by the superclass.
        func_146278_c(0)
        scriptList.func_148128_a(mouseX, mouseY, partialTicks)
        func_73732_a(Fonts.mainFont as FontRenderer, strings[7],
                field_146294_l / 2, 28, 0xFFFFFF)
        super.func_73863_a(mouseX, mouseY, partialTicks)
    }

    companion object {
        private val rawStrings: Array<String?>
        private val strings: Array<String?>

        init {
            // Runs before the strings are built, and any mismatch is only printed, so
            // initialisation always goes on.
            verifyIntegrity()

            // The encoded strings are stored in the class's source file attribute, separated by U+205F
            val fileName = Exception().stackTrace[0].fileName
            // The 38 raw pieces form the 19 value/key pairs that decodeStrings consumes.
            rawStrings = StringTable.split(fileName, "\u205f", 38).toList().toTypedArray<String?>()
            strings = arrayOfNulls(19)
            decodeStrings()
        }

        // Compares the SHA-1 of a class file against a fixed checksum
        private fun verifyIntegrity() {
            try {
                // Turns the class name into a resource path, so a.b.C becomes /a/b/C.class.
                val resPath = "/" + VerifiedClass::class.java.name.replace('.', '/') + ".class"
                val input = VerifiedClass::class.java.getResourceAsStream(resPath)
                val data = ByteArray(0x400)

                val hasher = MessageDigest.getInstance("SHA-1")

                var tmp: Int
                // Reads in 1 KiB chunks until read returns -1, hashing only the bytes each read
                // actually returned.
                do {
                    tmp = input.read(data)
                    if (tmp > 0)
                        hasher.update(data, 0, tmp)
                } while (tmp != -1)
                input.close()

                // printHexBinary gives upper-case hex, which matches the case of the fixed value
                // it is compared with.
                val hash = DatatypeConverter.printHexBinary(hasher.digest())

                if (hash != "C111BEDE22DC14493265C51EA860A6FBB1EB3F81") {
                    throw Throwable("eko")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // Each decoded string is built from a value/key pair; consumed raw entries are cleared
        private fun decodeStrings() {
            // Clears each raw entry once it is read, so taking the same index twice fails at the
            // !! with a NullPointerException.
            fun take(index: Int): String {
                val value = rawStrings[index]
                rawStrings[index] = null
                return value!!
            }

            // Each output index has its own pair of raw indices, 2n and 2n+1, and its own decoder.
            strings[0] = xorSequence(take(0), take(1))
            strings[1] = xorAppend(take(2), take(3))
            strings[2] = xorSequence(take(4), take(5))
            strings[3] = xorSequence(take(6), take(7))
            strings[4] = xorAppend(take(8), take(9))
            strings[5] = xorChars(take(10), take(11))
            strings[6] = xorChars(take(12), take(13))
            strings[7] = xorSequence(take(14), take(15))
            strings[8] = shiftDecode(take(16), take(17))
            strings[9] = xorAppend(take(18), take(19))
            strings[10] = xorAppend(take(20), take(21))
            strings[11] = xorChars(take(22), take(23))
            strings[12] = xorAppend(take(24), take(25))
            strings[13] = xorSequence(take(26), take(27))
            strings[14] = shiftDecode(take(28), take(29))
            strings[15] = xorSequence(take(30), take(31))
            strings[16] = shiftDecode(take(32), take(33))
            strings[17] = xorAppend(take(34), take(35))
            strings[18] = xorChars(take(36), take(37))
        }

        /**
         * The key repeats cyclically over the value. With value "AB" and key "x", 65 xor 120 = 57
         * and 66 xor 120 = 58, giving "9:". XOR undoes itself, so the same call also encodes. An
         * empty key with a non-empty value throws ArithmeticException from i % 0.
         */
        private fun xorChars(value: String, key: String): String {
            val ch1: CharArray = value.toCharArray()
            val ch2: CharArray = key.toCharArray()

            val ch0 = CharArray(ch1.size)

            for (i in ch1.indices) {
                ch0[i] = (ch1[i].code xor ch2[i % ch2.size].code).toChar()
            }

            return String(ch0)
        }

        /**
         * Gives the same result as xorChars but accepts any CharSequence.
         */
        private fun xorSequence(value: CharSequence, key: CharSequence): String {
            val ch1: CharArray = value.toString().toCharArray()
            val ch2: CharArray = key.toString().toCharArray()

            val ch0 = CharArray(ch1.size)

            for (i in ch1.indices) {
                ch0[i] = (ch1[i].code xor ch2[i % ch2.size].code).toChar()
            }

            return String(ch0)
        }

        /**
         * Gives the same result as xorChars, built up with a StringBuilder.
         */
        private fun xorAppend(value: String, key: String): String {
            val keyChars = key.toCharArray()
            val builder = StringBuilder()

            for (i in value.indices) {
                builder.append((value[i].code xor keyChars[i % keyChars.size].code).toChar())
            }

            return builder.toString()
        }

        /**
         * The shift is the sum of the key's char codes plus the key length, and each char then has
         * the key length taken off once more. For key "ab" that is 97 + 98 + 2 = 197, and then 199
         * in all, so a char coded 300 becomes 101, "e".
         */
        private fun shiftDecode(value: String, key: String): String {
            var shift: Long = 0
            val chrArr = key.toCharArray()
            var i = 0

            while (i < chrArr.size) {
                shift += chrArr[i].code.toLong()
                ++i
            }

            shift += key.length

            val builder = StringBuilder()

            for (c in value.toCharArray()) {
                // The Long is cut down to an Int and then to a 16-bit Char, so results below zero
                // wrap around modulo 65536.
                val t = (c.code - shift - key.length).toInt().toChar()
                builder.append(t)
            }

            return builder.toString()
        }
    }

}
