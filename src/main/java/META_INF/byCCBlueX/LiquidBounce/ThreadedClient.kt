package META_INF.byCCBlueX.LiquidBounce

import java.net.URI

/**
 * The client's chat: switched on, it connects to the chat server at its address (a websocket URI) on a thread of its
 * own and shows each message the server sends in the game's chat; switched off, it disconnects. It registers its two
 * chat commands when the client starts.
 */
@ModuleInfo(name = "Chat", description = "Chats with the players on the chat server at its address.", category = ModuleCategory.MISC)
class ThreadedClient : Module() {
    private val address = StringValue("Address", "")

    val client: ChatMessenger = object : ChatMessenger() {
        override fun onHandshake(success: Boolean) {}

        override fun onMessage(message: String) = NotifyPlayer.notifyPlayer(message)

        override fun onError(cause: Throwable) {}

        override fun onDisconnect() {}
    }

    fun isActive() = state

    override fun onEnable() {
        Thread({
            try {
                client.connect(URI(address.get()))
            } catch (e: Throwable) {
                ClientLogger.getLogger().error("Chat connection failed", e)
            }
        }, "Chat").start()
    }

    override fun onDisable() = client.disconnect()

    override fun onLoad() {
        Client2.instance.eventHandler.registerCommand(ThreadedClientCommand(this, "chat", arrayOf()))
        Client2.instance.eventHandler.registerCommand(ThreadedClientArgCommand(this, "chatto", arrayOf()))
    }
}
