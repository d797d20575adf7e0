package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

/**
 * The fifth switch of TargetsPanel, beside the panel's other buttons: a left click switches its flag, and its
 * label takes the theme colour while the flag is on.
 */
class MovementParticlesValue extends PanelButton {
    private final TargetsPanel owner;

    MovementParticlesValue(final TargetsPanel outer, final String label) {
        super(label);
        this.owner = outer;
    }

    @Override
    public String getDisplayName() {
        color = EntityUtils.movementParticles ? ThemeModule.getColor().getRGB() : Integer.MAX_VALUE;
        return super.getDisplayName();
    }

    @Override
    public void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        if (mouseButton == 0 && isHovered(mouseX, mouseY) && isVisible()) {
            EntityUtils.movementParticles = !EntityUtils.movementParticles;
            this.owner.outer.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
        }
    }
}
