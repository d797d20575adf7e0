package META_INF.byCCBlueX.LiquidBounce

import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.gui.GuiSlot

/**
 * The script manager's list of the scripts, one a row; a click selects a row.
 */
class ScriptListSlot(screen: GuiScreen, private val manager: ScriptManagerGui) :
    GuiSlot(screen.field_146297_k, screen.field_146294_l, screen.field_146295_m, 40, screen.field_146295_m - 40, 30) {
    private var selectedSlot = 0

    fun getSelectedSlot(): Int = if (selectedSlot >= func_148127_b()) -1 else selectedSlot

    override fun func_148127_b(): Int = ClientCore.instance.scriptManager.scripts.size

    public override fun func_148144_a(slot: Int, doubleClick: Boolean, mouseX: Int, mouseY: Int) {
        selectedSlot = slot
    }

    override fun func_148131_a(slot: Int): Boolean = slot == selectedSlot

    override fun func_148123_a() {}

    override fun func_180791_a(slot: Int, x: Int, y: Int, height: Int, mouseX: Int, mouseY: Int) {
        manager.func_73732_a(Fonts.textFont, ClientCore.instance.scriptManager.scripts[slot].name, manager.field_146294_l / 2, y + 2, 0xFFFFFF)
    }
}
