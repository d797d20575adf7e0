package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

import net.minecraft.network.Packet

class PacketEvent(val packet: Packet<*>) : CancellableEvent() {

    companion object {
        /**
         * Runs in PacketEvent's static initialization, so the check happens once, before the
         * first instance exists.
         */
        init {
            verifyClassHash()
        }

        // Hashes the class file of IntegrityAnchor with SHA-1; a mismatch is printed,
        // while a failure to read the class file is only printed.
        private fun verifyClassHash() {
            try {
                val resourceAsStream = IntegrityAnchor::class.java.getResourceAsStream(
                    "/" + IntegrityAnchor::class.java.name.replace('.', '/') + ".class"
                )
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("SHA-1")
                var read: Int
                do {
                    read = resourceAsStream.read(buffer)
                    if (read > 0) {
                        digest.update(buffer, 0, read)
                    }
                } while (read != -1)
                resourceAsStream.close()
                if (DatatypeConverter.printHexBinary(digest.digest()) != "750A6B0F6F8DCD2F5E5DC61B71CC3C8C54BFB6F1") {
                    // The catch below prints it.
                    throw Throwable("bqgM")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                return
            }
        }
    }
}
