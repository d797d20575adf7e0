/*
 * Serves as an event object that carries a block, its position split into integer x, y and z, and
 * a nullable bounding box that can be replaced after construction. Loading the class also computes
 * the SHA-1 of the compiled bytes of ResourcePackHandler and compares the hex digest with a fixed
 * value. A mismatch or any error is only printed, never rethrown, so class loading goes on.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

import net.minecraft.block.Block
import net.minecraft.util.AxisAlignedBB
import net.minecraft.util.BlockPos

class PositionedBlockBox(
        pos: BlockPos,
        val block: Block,
        var boundingBox: AxisAlignedBB?) : BaseEvent() {
    /**
     * The coordinates are read from pos once at construction, and pos itself is not kept.
     */
    val x = pos.func_177958_n()
    val y = pos.func_177956_o()
    val z = pos.func_177952_p()

    companion object {
        // Checks the integrity of ResourcePackHandler when this class is loaded
        init {
            verifyIntegrity()
        }

        private fun verifyIntegrity() {
            try {
                val activeClass = ResourcePackHandler::class.java
                val classStream = activeClass.getResourceAsStream("/" + ResourcePackHandler::class.java.name.replace('.', '/') + ".class")
                val buffer = ByteArray(1024)
                var read: Int

                val digest = MessageDigest.getInstance("SHA-1")
                do {
                    // A null stream fails here with an exception that the catch below prints, and
                    // a read of -1 ends the loop.
                    read = classStream!!.read(buffer)

                    if (read > 0)
                        digest.update(buffer, 0, read)
                } while (read != -1)

                classStream.close()

                val sha1 = DatatypeConverter.printHexBinary(digest.digest())
                // printHexBinary gives uppercase hex, so the exact-case comparison needs the
                // uppercase constant.
                if (sha1.equals("46B1A36CB44535470DA37652AA9E255523114BE1"))
                    return

                // Caught and printed below
                throw Throwable("AgYJsqrj")
            } catch (e: Throwable) {
                // Catch any exception that may occur during the verification process
                e.printStackTrace()
            }
        }
    }
}
