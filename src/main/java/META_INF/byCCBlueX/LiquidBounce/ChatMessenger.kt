package META_INF.byCCBlueX.LiquidBounce

import com.google.gson.JsonObject
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.http.DefaultHttpHeaders
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory
import io.netty.handler.codec.http.websocketx.WebSocketVersion
import io.netty.handler.ssl.SslContextBuilder
import java.net.URI

/**
 * The client's chat connection: a websocket whose text frames carry the messages. The handler tells this listener of
 * the handshake, each message, errors and the end of the connection.
 */
abstract class ChatMessenger {
    private var channel: Channel? = null
    private var sessionId = ""
    private var connected = false
    private var group: EventLoopGroup? = null

    abstract fun onHandshake(success: Boolean)

    abstract fun onMessage(message: String)

    abstract fun onError(cause: Throwable)

    abstract fun onDisconnect()

    fun setChannel(channel: Channel?) {
        this.channel = channel
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    /** True from a successful handshake until the connection closes. */
    fun isReady() = connected && channel != null

    /** Connects to [uri] (ws or wss) and waits for the handshake; throws when the connection or handshake fails. */
    fun connect(uri: URI) {
        val sslContext = if (uri.scheme == "wss") SslContextBuilder.forClient().build() else null
        val port = if (uri.port != -1) uri.port else if (sslContext != null) 443 else 80
        val handler = WebSocketClientHandler(this,
            WebSocketClientHandshakerFactory.newHandshaker(uri, WebSocketVersion.V13, null, true, DefaultHttpHeaders()))
        val group = NioEventLoopGroup(1)
        this.group = group

        try {
            setChannel(Bootstrap().group(group).channel(NioSocketChannel::class.java)
                .handler(HttpClientInitializer(sslContext, handler)).connect(uri.host, port).sync().channel())
            handler.handshakePromise.sync()
            setConnected(true)
        } catch (e: Throwable) {
            disconnect()
            throw e
        }
    }

    fun sendMessage(message: String) {
        send(JsonObject().apply { addProperty("content", message) })
    }

    fun sendMessageTo(receiver: String, message: String) {
        send(JsonObject().apply {
            addProperty("receiver", receiver)
            addProperty("content", message)
        })
    }

    private fun send(json: JsonObject) {
        channel?.writeAndFlush(TextWebSocketFrame(json.toString()))
    }

    fun disconnect() {
        channel?.close()?.syncUninterruptibly()
        group?.shutdownGracefully()
        group = null
    }
}
