package META_INF.byCCBlueX.LiquidBounce

/**
 * The client's chat connection, as the threaded commands use it.
 */
interface ChatMessenger {
    /** Whether the connection is up and the messages can be sent. */
    fun isReady(): Boolean

    /** Sends a message to every user of the chat. */
    fun sendMessage(message: String)

    /** Sends a message to one user of the chat. */
    fun sendMessageTo(target: String, message: String)
}
