package META_INF.byCCBlueX.LiquidBounce;

/**
 * The fifth switch of LoadedEntries, beside the panel's other buttons: a left click switches its flag, and its
 * label takes the theme colour while the flag is on.
 */
class MovementParticlesValue extends ScreenContext {
    MovementParticlesValue(final LoadedEntries outer, final String label) {
        super(label);
    }

    @Override
    public String getDisplayName() {
        color = EntityUtils.movementParticles ? ThemeModule.getColor().getRGB() : Integer.MAX_VALUE;
        return super.getDisplayName();
    }

    @Override
    public void playSound(final int mouseX, final int mouseY, final int mouseButton) {
        if (mouseButton == 0 && isHovered(mouseX, mouseY) && isVisible()) {
            EntityUtils.movementParticles = !EntityUtils.movementParticles;
        }
    }
}
