package META_INF.byCCBlueX.LiquidBounce

class MotionEvent(eventState: EventState) : CancellableEvent() {

    val eventState: EventState = eventState

}
