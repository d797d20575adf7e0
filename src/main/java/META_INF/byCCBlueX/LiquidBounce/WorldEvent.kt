package META_INF.byCCBlueX.LiquidBounce

import net.minecraft.client.multiplayer.WorldClient

/**
 * A world was loaded, or unloaded (null).
 */
class WorldEvent(val worldClient: WorldClient?) : BaseEvent()
