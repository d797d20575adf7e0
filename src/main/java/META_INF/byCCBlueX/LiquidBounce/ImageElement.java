/*
 * A HUD element sized to an image file. withFile reads the file once and keeps its width and
 * height, so a later change to the file is not picked up until withFile runs again. update passes
 * that rectangle, placed at the element's position, to Gui's drawing call.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.Gui;

/**
 * A HUD element that shows an image file; its size is the image's.
 */
public class ImageElement extends Element {
    private File file;
    private int width;
    private int height;

    /** Reads the image; a file that isn't an image leaves the element empty. */
    public ImageElement withFile(File file) {
        this.file = file;
        try {
            // ImageIO.read returns null when no installed reader accepts the file; that leaves a 0
            // by 0 element, the same result as a read error.
            final BufferedImage image = ImageIO.read(file);
            this.width = image == null ? 0 : image.getWidth();
            this.height = image == null ? 0 : image.getHeight();
        } catch (final IOException exception) {
            ClientLogger.getLogger().error("Failed to read image " + file, exception);
            this.width = 0;
            this.height = 0;
        }
        return this;
    }

    public File getFile() {
        return this.file;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public void update() {
        final int[] position = this.getPosition();
        Gui.func_73734_a(position[0], position[1], position[0] + this.width, position[1] + this.height, Integer.MIN_VALUE);
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        final int[] position = this.getPosition();
        // The bounds are inclusive on both sides, so an empty element is still hovered at its
        // exact position: a 0 by 0 image at (5, 5) is hovered only at (5, 5).
        return mouseX >= position[0] && mouseY >= position[1] && mouseX <= position[0] + this.width && mouseY <= position[1] + this.height;
    }
}
