package META_INF.byCCBlueX.LiquidBounce

/**
 * Loads the client's resources. Nothing is drawn here, so there is nothing to load.
 */
object ResourceLoader {
    fun load() {
    }
}
