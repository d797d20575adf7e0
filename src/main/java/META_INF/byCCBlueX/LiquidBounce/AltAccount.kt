package META_INF.byCCBlueX.LiquidBounce

/**
 * An account of the account manager: its name and the secret it signs in with (a password, or a token).
 */
class AltAccount(val username: String, val token: String)
