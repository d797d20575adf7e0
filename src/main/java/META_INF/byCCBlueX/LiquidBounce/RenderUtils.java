package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;

import org.lwjgl.opengl.GL11;

/**
 * Draws the client's boxes and rectangles with GL11.
 */
public final class RenderUtils {
    private static final Minecraft mc = Minecraft.func_71410_x();

    private RenderUtils() {
    }

    /**
     * A translucent box over the block, seen from the camera at this frame; with outline, its edges too.
     */
    public static void drawBlockBox(final BlockPos pos, final Color color, final boolean outline) {
        final Entity view = mc.func_175606_aa();
        final float partialTicks = mc.field_71428_T.field_74281_c;
        final double viewX = view.field_70169_q + (view.field_70165_t - view.field_70169_q) * partialTicks;
        final double viewY = view.field_70167_r + (view.field_70163_u - view.field_70167_r) * partialTicks;
        final double viewZ = view.field_70166_s + (view.field_70161_v - view.field_70166_s) * partialTicks;
        final AxisAlignedBB box = new AxisAlignedBB(pos.func_177958_n() - viewX, pos.func_177956_o() - viewY, pos.func_177952_p() - viewZ,
                pos.func_177958_n() + 1 - viewX, pos.func_177956_o() + 1 - viewY, pos.func_177952_p() + 1 - viewZ);

        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);
        GL11.glColor4f(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 0.15F);
        drawBox(box, GL11.GL_QUADS);
        if (outline) {
            GL11.glLineWidth(1F);
            GL11.glColor4f(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1F);
            drawBox(box, GL11.GL_LINE_LOOP);
        }
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /** A rectangle filled with one colour and bordered with another, width pixels wide. */
    public static void drawBorderedRect(final float x, final float y, final float x2, final float y2, final float width,
                                       final int borderColor, final int fillColor) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        glColor(fillColor);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(x, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glVertex2f(x2, y);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
        glColor(borderColor);
        GL11.glLineWidth(width);
        GL11.glBegin(GL11.GL_LINE_LOOP);
        GL11.glVertex2f(x, y);
        GL11.glVertex2f(x, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glVertex2f(x2, y);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    private static void glColor(final int color) {
        GL11.glColor4f((color >> 16 & 0xFF) / 255F, (color >> 8 & 0xFF) / 255F, (color & 0xFF) / 255F, (color >> 24 & 0xFF) / 255F);
    }

    // The six faces of the box, each drawn with the given mode
    private static void drawBox(final AxisAlignedBB box, final int mode) {
        final double[][] faces = {
                {box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72338_b, box.field_72334_f, 1},
                {box.field_72340_a, box.field_72337_e, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f, 1},
                {box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72339_c, 2},
                {box.field_72340_a, box.field_72338_b, box.field_72334_f, box.field_72336_d, box.field_72337_e, box.field_72334_f, 2},
                {box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72340_a, box.field_72337_e, box.field_72334_f, 0},
                {box.field_72336_d, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f, 0}};
        for (final double[] f : faces) {
            GL11.glBegin(mode);
            if (f[6] == 1) {
                GL11.glVertex3d(f[0], f[1], f[2]);
                GL11.glVertex3d(f[3], f[1], f[2]);
                GL11.glVertex3d(f[3], f[1], f[5]);
                GL11.glVertex3d(f[0], f[1], f[5]);
            } else if (f[6] == 2) {
                GL11.glVertex3d(f[0], f[1], f[2]);
                GL11.glVertex3d(f[3], f[1], f[2]);
                GL11.glVertex3d(f[3], f[4], f[2]);
                GL11.glVertex3d(f[0], f[4], f[2]);
            } else {
                GL11.glVertex3d(f[0], f[1], f[2]);
                GL11.glVertex3d(f[0], f[1], f[5]);
                GL11.glVertex3d(f[0], f[4], f[5]);
                GL11.glVertex3d(f[0], f[4], f[2]);
            }
            GL11.glEnd();
        }
    }
}
