/*
 * Draws a message toast on the HUD and moves it through slide-in, hold, slide-out and removal, one
 * step per render call, so it only advances while render is called each frame. render takes its
 * anchor from NotificationsElement.getPosition and keeps slideOffset, state, width and timer
 * between frames. When the class loads, it SHA-1 hashes another class's bytecode and prints a
 * stack trace if the hash differs or reading fails.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Shows a toast that slides in from the right by slideOffset pixels, holds, slides back out, then
 * removes itself from the HUD.
 */
@SideOnly(Side.CLIENT)
public class Notification {

    private final String message;

    /**
     * Pixels the toast reaches left of the anchor x: it rises to width + 8 while entering and
     * falls to zero while exiting.
     */
    public float slideOffset;
    public AnimationState state;

    public int width;
    /**
     * Hold countdown, reset to 60 on every entering frame; at deltaTime 16 it drops 3.2 per frame,
     * so the hold lasts about 19 frames.
     */
    private float timer;

    static {
        try {
            // The hash check prints a mismatch; rethrow lets anything it throws escape the static block.
            verifyIntegrity();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public Notification(String message) throws IllegalStateException, IllegalArgumentException {
        this.state = AnimationState.ENTER;
        this.message = message;
    }

    public void render(NotificationsElement sortBuilder) throws RuntimeException, IllegalStateException {
        final int[] screen = sortBuilder.getPosition();
        final ClientFont fr = Fonts.font;

        width = fr.func_78256_a(this.message);
        // Black box from anchor x minus slideOffset, width + 8 wide and 20 pixels tall above
        // anchor y; the next line adds a 5-pixel blue strip on its left.
        Gui.func_73734_a(screen[0] - (int) slideOffset, screen[1], screen[0] - (int) slideOffset + 8 + width, screen[1] - 20, Color.BLACK.getRGB());
        Gui.func_73734_a(screen[0] - (int) slideOffset - 5, screen[1], screen[0] - (int) slideOffset, screen[1] - 20, new Color(0, 160, 255).getRGB());
        fr.drawString(message, screen[0] - this.slideOffset + 4, screen[1] - 14, Integer.MAX_VALUE);

        GlStateManager.func_179117_G(); // Reset

        switch (state) {
            case ENTER:
                if (slideOffset < width + 8) slideOffset += RenderUtils.deltaTime * .2f;
                else state = AnimationState.HOLD;

                timer = 60f;

                if (slideOffset > width + 8) slideOffset = width + 8;
                break;
            case HOLD:
                if (timer > 0f) timer -= RenderUtils.deltaTime * .2f;
                else state = AnimationState.EXIT;
                break;
            case EXIT:
                if (slideOffset > 0f) slideOffset -= RenderUtils.deltaTime * .2f;
                else state = AnimationState.REMOVE;
                break;
            case REMOVE:
                // The frame that reaches REMOVE still draws the toast; removal happens one call
                // later.
                ClientCore.instance.hud.removeNotification(this);
                break;
        }
    }

    private static void verifyIntegrity() throws IOException, IllegalStateException, Throwable, ClassCastException, IndexOutOfBoundsException {
        try { // Check if someone reversed or modified a class
            InputStream input = ChecksumTarget.class.getResourceAsStream("/" + ChecksumTarget.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int n;
            do {
                // read returns -1 at end of stream, and the n > 0 check skips empty reads.
                n = input.read(buffer);
                if (n > 0) digest.update(buffer, 0, n);
            } while (n != -1);
            input.close();

            final String checksum = DatatypeConverter.printHexBinary(digest.digest());
            // A mismatch, like a read failure, is only printed.
            if (!checksum.equals("E0C7EA16FAADF6F5C4F8CC516155FE98D39F92BA")) throw new Throwable("llqa");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; the RuntimeException return
        // type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
