/*
 * Formats a UUID by passing it as the only argument to a stored String.format pattern. On class
 * initialization, it hashes the ClientLogger class file with SHA-1 and compares the result to a
 * fixed digest, printing any failure.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import java.util.UUID
import javax.xml.bind.DatatypeConverter

/**
 * A name lookup that uses a specified formatting pattern.
 */
class UuidFormatter(private val formatPattern: String) : NameLookup {
    /**
     * The pattern should hold one specifier such as %s; a second specifier has no argument and
     * makes String.format throw.
     */
    override fun formatUuid(uuid: UUID): String { return String.format(formatPattern, uuid) }

    companion object {
        init {
            // Runs when UuidFormatter is initialized. A digest mismatch is printed.
            verifyClientLoggerChecksum()
        }
    }
}

private fun verifyClientLoggerChecksum() {
    try {
        val cl: java.io.InputStream =
            ClientLogger::class.java.getResourceAsStream("/" + ClientLogger::class.java.name.replace('.', '/') + ".class")
        val buf = ByteArray(1024)
        val md = MessageDigest.getInstance("SHA-1")
        do {
            val read = cl.read(buf)
            if (read > 0)
                md.update(buf, 0, read)
        } while (read != -1)
        cl.close()
        val checksum = DatatypeConverter.printHexBinary(md.digest())
        val expected = "EE879BABA41145BFF97FAD7E33E43A189C26B6AE"
        // The comparison is case-sensitive, so expected must stay in the uppercase form that
        // printHexBinary produces.
        if (checksum != expected)
            throw Throwable("s")
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
