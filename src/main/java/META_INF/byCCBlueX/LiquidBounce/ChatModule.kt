package META_INF.byCCBlueX.LiquidBounce

import java.net.URI

/**
 * The client's chat: switched on, it connects to the chat server at its address (a websocket URI) on a thread of its
 * own and shows each message the server sends in the game's chat; switched off, it disconnects.
 */
@ModuleInfo(name = "Chat", description = "Chats with the players on the chat server at its address.", category = ModuleCategory.MISC)
class ChatModule : Module() {
    private val address = StringValue("Address", "")

    val client: ChatMessenger = object : ChatMessenger() {
        override fun onHandshake(success: Boolean) {}

        override fun onMessage(message: String) = NotifyPlayer.notifyPlayer(message)

        override fun onError(cause: Throwable) {}

        override fun onDisconnect() {}
    }

    fun isActive() = state

    /** Set once every config is read: a module switched on while its values are still being read connects from onLoad. */
    private var loaded = false

    override fun onEnable() {
        if (loaded) connect()
    }

    override fun onLoad() {
        loaded = true
        if (state) connect()
    }

    private fun connect() {
        Thread({
            try {
                client.connect(URI(address.get()))
            } catch (e: Throwable) {
                ClientLogger.getLogger().error("Chat connection failed", e)
            }
        }, "Chat").start()
    }

    override fun onDisable() = client.disconnect()

    /** Registers the chat commands with the command manager, when it makes its list at the start and at each reload. */
    fun registerCommands(commands: CommandManager) {
        commands.registerCommand(ChatSendCommand(this, "chat", arrayOf()))
        commands.registerCommand(ChatToCommand(this, "chatto", arrayOf()))
    }
}
