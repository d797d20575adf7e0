package META_INF.byCCBlueX.LiquidBounce

import java.util.UUID

/**
 * Turns a player's UUID into what is looked up for it.
 */
interface NameLookup {
    fun formatUuid(uuid: UUID): String
}
