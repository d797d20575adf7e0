package META_INF.byCCBlueX.LiquidBounce

/**
 * What ModuleSerializer writes for an event: its registered id, and the event when it has fields to write.
 */
class ModuleData(val id: String, val event: Event?)
