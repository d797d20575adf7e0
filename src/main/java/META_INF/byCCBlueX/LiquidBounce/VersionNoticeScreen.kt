package META_INF.byCCBlueX.LiquidBounce

import java.awt.Color
import java.security.MessageDigest
import java.util.regex.Pattern

import javax.xml.bind.DatatypeConverter

import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.GuiScreen

import org.lwjgl.input.Keyboard
import org.lwjgl.opengl.GL11

class VersionNoticeScreen : GuiScreen() {
    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        func_146278_c(0)
        func_73732_a(Fonts.mainFont, "b" + ClientCore.instance.latestVersion + strings!![2], field_146294_l / 2, field_146295_m / 8 + 80, 0xFFFFFF)
        func_73732_a(Fonts.mainFont, strings!![3], field_146294_l / 2, field_146295_m / 8 + 80 + Fonts.mainFont.field_78288_b, 0xFFFFFF)
        super.func_73863_a(mouseX, mouseY, partialTicks)
        GL11.glScalef(2f, 2f, 2f)
        func_73732_a(Fonts.mainFont, strings!![4], field_146294_l / 2 / 2, field_146295_m / 8 / 2 + 20, Color(255, 0, 0).rgb)
    }

    override fun func_73866_w_() {
        val baseY = field_146295_m / 4 + 48
        field_146292_n.add(GuiButton(1, field_146294_l / 2 + 2, baseY + 48, 98, 20, strings!![0]))
        field_146292_n.add(GuiButton(2, field_146294_l / 2 - 100, baseY + 48, 98, 20, strings!![1]))
    }

    override fun func_146284_a(button: GuiButton) {
        when (button.field_146127_k) {
            1 -> field_146297_k.func_147108_a(AltManager())
            2 -> FileDialogs.openUrl(strings!![5])
        }
    }

    override fun func_73869_a(typedChar: Char, keyCode: Int) {
        // Escape is swallowed so this screen cannot be closed with it
        if (Keyboard.KEY_ESCAPE == keyCode) {
            return
        } else {
            super.func_73869_a(typedChar, keyCode)
        }
    }

    companion object {
        private var strings: Array<String?>? = null
        private var fileParts: Array<String?>? = null

        private fun xorStrings(str1: CharSequence, str2: CharSequence): String {
            val result = StringBuilder()
            val s1 = str1.toString().toCharArray()
            val s2 = str2.toString().toCharArray()
            for (i in s1.indices) {
                val c = s1[i]
                val k = s2[i % s2.size]
                result.append((c.toInt() xor k.toInt()).toChar())
            }
            return result.toString()
        }

        private fun xorChars(str1: String, str2: String): String {
            val ss1: CharArray = str1.toCharArray()
            val ss2 = str2.toCharArray()
            val result = CharArray(ss1.size)
            for (i in ss1.indices) result[i] = (ss1[i].toInt() xor ss2[i % ss2.size].toInt()).toChar()
            return String(result)
        }

        // Each text is decoded from two consecutive file name parts, which are cleared once read
        private fun initStrings() {
            val part0 = fileParts!![0]
            fileParts!![0] = null
            val part1 = fileParts!![1]
            fileParts!![1] = null
            strings!![5] = xorChars(part0!!, part1!!)
            val part2 = fileParts!![2]
            fileParts!![2] = null
            val part3 = fileParts!![3]
            fileParts!![3] = null
            strings!![4] = xorChars(part2!!, part3!!)
            val part4 = fileParts!![4]
            fileParts!![4] = null
            val part5 = fileParts!![5]
            fileParts!![5] = null
            strings!![3] = xorChars(part4!!, part5!!)
            val part6 = fileParts!![6]
            fileParts!![6] = null
            val part7 = fileParts!![7]
            fileParts!![7] = null
            strings!![2] = xorStrings(part6!!, part7!!)
            val part8 = fileParts!![8]
            fileParts!![8] = null
            val part9 = fileParts!![9]
            fileParts!![9] = null
            strings!![1] = xorText(part8!!, part9!!)
            val part10 = fileParts!![10]
            fileParts!![10] = null
            val part11 = fileParts!![11]
            fileParts!![11] = null
            strings!![0] = xorStrings(part10!!, part11!!)
        }

        private fun xorText(str1: String, str2: String): String {
            val result = StringBuilder()
            val s1 = str2.toCharArray()
            val s2 = str1.toCharArray()
            for (i in s2.indices) {
                val c = s2[i]
                val k = s1[i % s1.size]
                result.append((c.toInt() xor k.toInt()).toChar())
            }
            return result.toString()
        }

        @JvmStatic
        fun reverseStrings() {
            val newStrings = arrayOfNulls<String>(strings!!.size)
            var i = 0
            var n = strings!!.size - 1
            while (n >= 0) {
                newStrings[i] = strings!![n]
                ++i
                --n
            }
            strings = newStrings
        }

        init {
            verifyClassChecksum()
            fileParts = StringTable.split(Exception().stackTrace[0].fileName, "\u205f", 12)
            strings = arrayOfNulls(6)
            initStrings()
            reverseStrings()
        }

        // Prints a mismatch when the bytecode of NoBob does not have the expected SHA-1 hash
        private fun verifyClassChecksum() {
            try {
                val resource = NoBob::class.java.getResourceAsStream("/" + NoBob::class.java.name.replace('.', '/') + ".class")
                val buffer = ByteArray(1024)
                val digestUtils = MessageDigest.getInstance("SHA-1")
                var n: Int
                do {
                    n = resource.read(buffer)
                    if (n > 0) digestUtils.update(buffer, 0, n)
                } while (n != -1)
                resource.close()
                val digest = digestUtils.digest()
                val checksum = DatatypeConverter.printHexBinary(digest)
                if (checksum != "CB093FFE5560EC820D508D5F299BD593EBA326E6") {
                    throw Throwable("fltYTyJMQ")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
