/*
 * Randomly toggles the player's chosen skin model parts on a timer. When the class loads, the
 * companion object first hashes the DataStore class file. It then splits the source file name of
 * the current stack frame into 14 parts and XOR-decodes them in pairs into 7 strings, which name
 * the settings. Because the companion's init runs during class initialisation, decoded is filled
 * before any instance field reads it. On each UpdateEvent, once the delay has passed, onTick gives
 * every enabled part a random visibility and restarts the timer.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

import net.minecraft.entity.player.EnumPlayerModelParts

import kotlin.random.Random

@ModuleInfo(name = "\ue3a1\ue3b9\ue3b7\ue3bc\ue392\ue3b3\ue3c0\ue3be", description = "\u71f2\u7206\u7210\u720a\u7218\u71c5\u721e\u7214\u721a\u7217\u71c5\u7218\u7210\u720e\u7213\u71c5\u7207\u7211\u720e\u7213\u7210\u71c5\u71cd\u71f7\u720a\u7216\u721a\u720e\u7217\u720a\u7218\u71c5\u7212\u721a\u7211\u7219\u720e\u71d2\u7211\u7206\u721e\u720a\u7217\u71c5\u7218\u7210\u720e\u7213\u71ce\u71d3", category = ModuleCategory.FUN)
class SkinLayers : Module() {
    /**
     * Range 0 to 1000, default 0, read as a Long and checked against delayTimer.
     */
    private val delayValue = IntValue(decoded[0]!!, 0, 0, 1000)
    private val hatEnabled = BooleanValue(decoded[1]!!, true)
    private val jacketEnabled = BooleanValue(decoded[2]!!, true)
    private val leftPantsEnabled = BooleanValue(decoded[3]!!, true)
    private val rightPantsEnabled = BooleanValue(decoded[4]!!, true)
    private val leftSleeveEnabled = BooleanValue(decoded[5]!!, true)
    private val rightSleeveEnabled = BooleanValue(decoded[6]!!, true)
    /**
     * Reset only after a round of changes, so the delay counts from the last re-roll.
     */
    private val delayTimer = Timer()

    @EventTarget
    fun onTick(event: UpdateEvent) {
        if (delayTimer.hasTimePassed(delayValue.get().toLong())) {
            if (hatEnabled.get()) {
                // Each enabled part gets its own coin flip, so parts change independently;
                // disabled parts keep whatever state they had.
                mc.field_71474_y.func_178878_a(EnumPlayerModelParts.HAT, Random.nextBoolean())
            }

            if (jacketEnabled.get()) {
                mc.field_71474_y.func_178878_a(EnumPlayerModelParts.JACKET, Random.nextBoolean())
            }

            if (leftPantsEnabled.get()) {
                mc.field_71474_y.func_178878_a(EnumPlayerModelParts.LEFT_PANTS_LEG, Random.nextBoolean())
            }

            if (rightPantsEnabled.get()) {
                mc.field_71474_y.func_178878_a(EnumPlayerModelParts.RIGHT_PANTS_LEG, Random.nextBoolean())
            }

            if (leftSleeveEnabled.get()) {
                mc.field_71474_y.func_178878_a(EnumPlayerModelParts.LEFT_SLEEVE, Random.nextBoolean())
            }

            if (rightSleeveEnabled.get()) {
                mc.field_71474_y.func_178878_a(EnumPlayerModelParts.RIGHT_SLEEVE, Random.nextBoolean())
            }

            // Ticks that arrive before the delay has passed change nothing and leave the timer
            // running.
            delayTimer.reset()
        }
    }

    companion object {
        // Pairs of cipher text and key taken from the source file name, XOR-decoded into the value names
        private val encoded: Array<String?>
        private val decoded: Array<String?>

        init {
            // A failure here is only printed, so setting up the strings still goes ahead.
            verifyChecksum()
            // 14 parts, one cipher/key pair for each of the 7 decoded entries; blank when the file
            // name holds no table.
            encoded = StringTable.split(Exception().getStackTrace().get(0).getFileName(), "\u205f", 14)
            // Seven slots, one for each setting that reads decoded[0] to decoded[6].
            decoded = arrayOfNulls<String?>(7)
            initStrings()
        }

        /**
         * Pair (2i, 2i+1) becomes decoded[i]; both halves are nulled straight after use, so only
         * the decoded strings stay referenced.
         */
        private fun initStrings() {
            decoded[0] = xorDecrypt(encoded[0], encoded[1])
            encoded[0] = null
            encoded[1] = null

            decoded[1] = xorDecrypt(encoded[2], encoded[3])
            encoded[2] = null
            encoded[3] = null

            decoded[2] = xorDecrypt(encoded[4], encoded[5])
            encoded[4] = null
            encoded[5] = null

            decoded[3] = xorDecrypt(encoded[6], encoded[7])
            encoded[6] = null
            encoded[7] = null

            decoded[4] = xorDecrypt(encoded[8], encoded[9])
            encoded[8] = null
            encoded[9] = null

            decoded[5] = xorDecrypt(encoded[10], encoded[11])
            encoded[10] = null
            encoded[11] = null

            decoded[6] = xorDecrypt(encoded[12], encoded[13])
            encoded[12] = null
            encoded[13] = null
        }

        // Prints a mismatch of the SHA-1 of the DataStore class file with the expected one
        private fun verifyChecksum() {
            try {
                // The resource path comes from the class name, for example a.b.DataStore becomes
                // /a/b/DataStore.class.
                val `is` = DataStore::class.java.getResourceAsStream("/" + DataStore::class.java.getName().replace('.', '/') + ".class");

                val buffer = ByteArray(1024);
                var read = 0;
                val md = MessageDigest.getInstance("SHA-1");

                // Reads 1024-byte chunks; a read of 0 skips the update, and -1 ends the loop.
                while (true) {
                    read = `is`.read(buffer);
                    if (read > 0) md.update(buffer, 0, read);
                    if (read == -1) break;
                }
                `is`.close();

                // The digest is printed as 40 upper-case hex characters, so the case-sensitive
                // compare below expects upper case.
                val sha1 = DatatypeConverter.printHexBinary(md.digest());

                if (sha1 != "93A0A719002283C09B4E7016419934E674E3F031") {
                    throw Throwable("NZrX");
                }
            } catch (e: Throwable) {
                // Any Throwable, including a mismatch or a missing resource stream, is printed and
                // swallowed.
                e.printStackTrace();
                return;
            }
        }

        /**
         * The key repeats cyclically: with a 3-character key, character 4 uses key character 1.
         * The output has the cipher text's length. A null argument throws at !!, and an empty key
         * throws on the modulo.
         */
        private fun xorDecrypt(encrypted: String?, key: String?): String {
            val encryptedChars = encrypted!!.toCharArray()
            val keyChars = key!!.toCharArray()
            val decrypted = CharArray(encryptedChars.size)

            for (i in encryptedChars.indices) {
                decrypted[i] = (encryptedChars[i].code xor keyChars[i % keyChars.size].code).toChar()
            }

            return String(decrypted)
        }
    }
}
