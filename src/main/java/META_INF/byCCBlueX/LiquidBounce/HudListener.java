package META_INF.byCCBlueX.LiquidBounce;

/**
 * Draws the HUD over the game once a frame (the HUD editor draws it itself while it is open), and keeps the time
 * between frames that the HUD's animations step by.
 */
public class HudListener {
    private long lastFrame;

    @EventTarget
    public void onRender2D(final Render2DEvent event) {
        final long now = System.currentTimeMillis();
        RenderUtils.deltaTime = this.lastFrame == 0L ? 0 : (int) (now - this.lastFrame);
        this.lastFrame = now;
        if (ClientCore.instance.hud == null || Module.mc.field_71462_r instanceof HudEditorScreen) {
            return;
        }
        ClientCore.instance.hud.updateElements();
        ClientCore.instance.hud.drawElements(0, 0);
    }
}
