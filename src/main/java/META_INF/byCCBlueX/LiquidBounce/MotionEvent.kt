package META_INF.byCCBlueX.LiquidBounce

class MotionEvent(eventState: EventState) : ClientBase() {

    val eventState: EventState = eventState
        get() = field

}
