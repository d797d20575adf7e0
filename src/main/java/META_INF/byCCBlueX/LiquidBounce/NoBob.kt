package META_INF.byCCBlueX.LiquidBounce

@ModuleInfo(name = "\ue39c\ue3bd\ue390\ue3bd\ue3b0", description = "\u71e9\u720e\u7218\u7206\u7207\u7211\u720a\u7218\u71c5\u7219\u720d\u720a\u71c5\u721b\u720e\u720a\u721c\u71c5\u7207\u7214\u7207\u7207\u720e\u7213\u720c\u71c5\u720a\u720b\u720b\u720a\u7208\u7219\u71d3", category = ModuleCategory.RENDER)
class NoBob : Module() {

    @EventTarget
    fun onUpdate(event: UpdateEvent) {
        val player = mc.field_71439_g
        player.field_70140_Q = 0f
    }
}
