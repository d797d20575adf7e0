package META_INF.byCCBlueX.LiquidBounce

import java.util.UUID

/**
 * Turns a player's id into the text that names it.
 */
interface NameLookup {
    fun formatUuid(uuid: UUID): String
}
