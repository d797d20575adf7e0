/*
 * Connects a Netty WebSocket client channel to a ChatMessenger listener. When the channel becomes
 * active, the handshaker sends the opening request. The first inbound message is then taken as the
 * handshake response and completes handshakePromise, which handlerAdded must create before any
 * other callback runs. After that, text frames reach the listener as messages and a close frame
 * closes the channel; going inactive resets the listener's channel, session id and connected flag.
 * The companion initializer hashes one class file and builds the error log text when the class
 * loads.
 */
package META_INF.byCCBlueX.LiquidBounce

import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelPromise
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.http.FullHttpResponse
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException
import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter

class WebSocketClientHandler(val listener: ChatMessenger, private val handshaker: WebSocketClientHandshaker) : SimpleChannelInboundHandler<Any>()
{
    /**
     * Completed once, either by the handshake result or by the first exception, so callers can
     * wait on it for the handshake outcome.
     */
    lateinit var handshakePromise: ChannelPromise

    override fun channelActive(ctx: ChannelHandlerContext)
    {
        handshaker.handshake(ctx.channel())
    }

    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable)
    {
        // messageParts[0] is filled in by the companion initializer, so this log text exists
        // before any exception can arrive.
        ClientLogger.getLogger().error(messageParts[0], cause)

        listener.onError(cause)

        // Without this check, a promise already completed by the handshake would be completed
        // again, and Netty rejects that with an exception.
        if (!handshakePromise.isDone)
        {
            handshakePromise.setFailure(cause)
        }

        ctx.close()
    }

    @Throws(Exception::class)
    override fun handlerAdded(ctx: ChannelHandlerContext)
    {
        handshakePromise = ctx.newPromise()
    }

    override fun channelRead0(ctx: ChannelHandlerContext, msg: Any)
    {
        val channel = ctx.channel()

        // Until the handshake completes, each inbound message is treated as the server's HTTP
        // upgrade response; if the cast fails, the ClassCastException goes to exceptionCaught
        // rather than to the catch below.
        if (!handshaker.isHandshakeComplete)
        {
            try
            {
                handshaker.finishHandshake(channel, msg as FullHttpResponse)
                handshakePromise.setSuccess()
            }
            catch (e: WebSocketHandshakeException)
            {
                handshakePromise.setFailure(e)
            }

            // The listener is told the outcome through the promise, so a rejected handshake
            // reports false and this message is not read as a frame.
            listener.onHandshake(handshakePromise.isSuccess)
            return
        }

        if (msg is TextWebSocketFrame)
        {
            listener.onMessage(msg.text())
        }
        else if (msg is CloseWebSocketFrame)
        {
            channel.close()
        }
    }

    /**
     * Runs on every disconnect, including after a failed handshake or the close in
     * exceptionCaught.
     */
    override fun channelInactive(ctx: ChannelHandlerContext)
    {
        listener.onDisconnect()
        listener.setChannel(null)
        listener.setSessionId("")
        listener.setConnected(false)
    }

    companion object {
        private lateinit var fileNameParts: Array<String?>
        private lateinit var messageParts: Array<String?>

        private fun initStrings() {
            // The two parts are cleared once they are used, so only the decoded result remains
            // referenced.
            messageParts[0] = decodeString(fileNameParts[0]!!, fileNameParts[1]!!)
            fileNameParts[0] = null
            fileNameParts[1] = null
        }

        // Shifts every character back by the sum of the second string's characters plus twice its length
        private fun decodeString(key: String, str: String): String {
            var someNumber = 0L
            str.forEach { someNumber += it.toLong() }
            someNumber += str.length

            val sb = StringBuilder()

            key.forEach { c -> sb.append((c.toLong() - someNumber - str.length).toChar()) }

            return sb.toString()
        }

        // Compares the SHA-1 of the checked class file with the expected value
        private fun verifyClassChecksum() {
            try {
                // Turns the binary class name into a classpath resource path, for example a.b.C
                // becomes /a/b/C.class.
                val stream = IntegrityCheckedClass::class.java.getResourceAsStream("/${IntegrityCheckedClass::class.java.name.replace('.', '/')}.class")
                val buffer = ByteArray(1024)

                val digest = MessageDigest.getInstance("SHA-1")

                // read returns -1 at end of stream, and a zero-length read adds nothing to the
                // digest.
                do {
                    val read = stream.read(buffer)

                    if (read > 0) {
                        digest.update(buffer, 0, read)
                    }
                } while (read != -1)

                stream.close()

                // printHexBinary yields uppercase hex, which matches the case of the literal
                // compared below.
                val sha1 = DatatypeConverter.printHexBinary(digest.digest())

                if (sha1.toString() != "58F597E25429AECE7D90D61510E0EA3B92BD39B5") {
                    // Printed by the catch below, like read errors.
                    throw Throwable("IL")
                }
            } catch (e: Throwable) {
                // Any failure here, including a missing resource, is printed and swallowed, so
                // loading the class goes on.
                e.printStackTrace()
                return
            }
        }

        init {
            try {
                verifyClassChecksum()

                // The encoded message and its key are stored in the source file name
                fileNameParts = StringTable.split(Exception().stackTrace[0].fileName, "\u205f", 2)
                messageParts = arrayOfNulls(1)
                initStrings()
            } catch (e: Throwable) {
                throw e
            }
        }
    }
}
