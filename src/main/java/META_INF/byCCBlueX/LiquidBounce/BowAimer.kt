package META_INF.byCCBlueX.LiquidBounce

/**
 * The rotation that bow aiming turns the player's head to, or null while it aims at nothing.
 */
object BowAimer {
    @JvmStatic
    var rotation: Rotation? = null
}
