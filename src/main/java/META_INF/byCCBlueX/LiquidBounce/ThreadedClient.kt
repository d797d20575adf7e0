package META_INF.byCCBlueX.LiquidBounce

/**
 * A chat client that runs on a thread of its own: it is active while that thread runs.
 */
class ThreadedClient(val client: ChatMessenger, private val thread: Thread) {
    fun isActive(): Boolean = thread.isAlive
}
