/*
 * Builds the Netty pipeline for each new client channel: optional TLS first, then HTTP encoding
 * and decoding, then aggregation into whole messages, and finally the shared WebSocket handler.
 * When the class is first initialised, a one-time check hashes another class's bytecode.
 */
package META_INF.byCCBlueX.LiquidBounce

import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelPipeline
import io.netty.channel.socket.SocketChannel
import io.netty.handler.codec.http.HttpClientCodec
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.ssl.SslContext

import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

class HttpClientInitializer(private val sslContext: SslContext?, private val handler: WebSocketClientHandler) : ChannelInitializer<SocketChannel>() {

    override fun initChannel(ch: SocketChannel) {
        configurePipeline(ch)
    }

    private fun configurePipeline(ch: SocketChannel) {
        val pipeline: ChannelPipeline = ch.pipeline()

        // With no SSL context, the channel carries plain HTTP.
        if (sslContext != null) {
            pipeline.addLast(sslContext.newHandler(ch.alloc()))
        }

        // The order matters: TLS must unwrap bytes before the codec parses them, and the handler
        // sits last so it receives complete aggregated messages.
        pipeline.addLast(
            HttpClientCodec(),
            HttpObjectAggregator(8192),
            handler
        )
    }

    companion object {
        /**
         * This runs once, when the class is initialised, before any channel is set up.
         */
        init {
            verifyClassHash()
        }

        // Compares the SHA-1 of CombatModule's class file with the expected value
        private fun verifyClassHash() {
            try {
                val classLoader = CombatModule::class.java
                // The leading slash makes the path absolute from the classpath root, not relative
                // to the package.
                val resourcePath = "/" + CombatModule::class.java.name.replace('.', '/') + ".class"
                val resourceStream = classLoader.getResourceAsStream(resourcePath)
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("SHA-1")
                var bytesRead: Int
                do {
                    bytesRead = resourceStream.read(buffer)
                    if (bytesRead > 0) digest.update(buffer, 0, bytesRead)
                } while (bytesRead != -1)
                resourceStream.close()
                // The hex output is uppercase, so it matches the uppercase literal below.
                val classHashHex = DatatypeConverter.printHexBinary(digest.digest())
                if (classHashHex != "859F0BFF71FD91818625B44F4F39362342E4F9DD") {
                    throw Throwable("JEOorVDO")
                }
            } catch (e: Throwable) {
                // A mismatch and other failures, such as a missing class file, are only printed, and
                // initialisation carries on.
                e.printStackTrace()
            }
        }
    }
}
