/*
 * Holds the sneak key down whenever the block one below the player's position is air, and clears
 * it on disable unless GameSettings.func_100015_a reports true for that binding. onUpdate rewrites
 * the key state on every update. The companion supplies the client through getMinecraft and, when
 * the class initializes, hashes the SpeedModeBase class file once and compares it with a fixed
 * SHA-1 value.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.io.InputStream
import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

import net.minecraft.client.Minecraft
import net.minecraft.client.settings.GameSettings
import net.minecraft.init.Blocks
import net.minecraft.util.BlockPos

@ModuleInfo(name = "\ue393\ue3af\ue3b5\ue3ba\ue3b3", description = "\u71f2\u7206\u7210\u720a\u7218\u71c5\u721e\u7214\u721a\u71c5\u720a\u7206\u720c\u7211\u720a\u71c5\u71cd\u7206\u7210\u7206\u71d3\u71c5\u71eb\u7206\u7218\u7219\u71e7\u7217\u720e\u7209\u720c\u720a\u71ce\u71d3", category = ModuleCategory.PLAYER)
class SafeWalk : Module() {

    @EventTarget
    fun onUpdate(event: UpdateEvent) {
        val sneakKey = getMinecraft().field_71474_y.field_74311_E
        // The key state is replaced on every update, so it follows only this check: true over air,
        // false otherwise.
        sneakKey.field_74513_e = run {
            // Sneak while the block below the player is air
            val playerX = getMinecraft().field_71439_g.field_70165_t

            // BlockPos floors the doubles, so a player at y 64.5 is tested against block 63.
            getMinecraft().field_71441_e.func_180495_p(BlockPos(
                    playerX, getMinecraft().field_71439_g.field_70163_u - 1, getMinecraft().field_71439_g.field_70161_v
            )).func_177230_c() == Blocks.field_150350_a
        }
    }

    override fun onDisable() {
        // Without a player there is no key state to reset.
        if (getMinecraft().field_71439_g == null)
            return

        if (!GameSettings.func_100015_a(getMinecraft().field_71474_y.field_74311_E))
            getMinecraft().field_71474_y.field_74311_E.field_74513_e = false
    }

    companion object {
        fun getMinecraft(): Minecraft {
            return mc
        }

        /**
         * Runs once, when the class is initialized.
         */
        init {
            verifyIntegrity()
        }

        private fun verifyIntegrity() {
            try {
                val c = SpeedModeBase::class.java
                val resourceAsStream: InputStream = c.getResourceAsStream("/${SpeedModeBase::class.java.name.replace('.', '/')}.class")
                val byteArray = ByteArray(1024)
                val instance = MessageDigest.getInstance("SHA-1")

                // read returns -1 at the end of the stream, and only positive counts are fed to
                // the digest.
                do {
                    val i = resourceAsStream.read(byteArray)
                    if (i > 0) {
                        instance.update(byteArray, 0, i)
                    }
                } while (i != -1)
                resourceAsStream.close()

                /**
                 * Hash Check
                 */
                val digest = instance.digest()
                val hex = DatatypeConverter.printHexBinary(digest)

                // A mismatch, a missing class file or a read error all end in the catch below,
                // which prints the stack trace, so initialization carries on.
                if (hex != "A90398EDD51EBDBD7A03BD2B45BCF7077A1D0E6F") {
                    throw Throwable("KEYGt")
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }
}
