package META_INF.byCCBlueX.LiquidBounce

import java.io.IOException
import java.net.URL

/**
 * Reads the text a web address gives.
 */
object UrlTextFetcher {
    @Throws(IOException::class)
    fun fetchText(address: String): String {
        val connection = URL(address).openConnection()
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        return connection.getInputStream().use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
