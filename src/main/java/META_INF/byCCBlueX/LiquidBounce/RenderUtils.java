package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;

import org.lwjgl.opengl.GL11;

/**
 * Draws boxes and rectangles with OpenGL. World positions are first moved into render space, relative to the
 * viewer's position of the frame.
 */
public final class RenderUtils {
    /** Milliseconds between the last two frames. */
    public static int deltaTime;

    private static final Minecraft mc = Minecraft.func_71410_x();

    private RenderUtils() {
    }

    /** A box around the block at the position, with its outline when asked. */
    public static void drawBlockBox(final BlockPos blockPos, final Color color, final boolean outline) {
        final RenderManager renderManager = mc.func_175598_ae();
        final Block block = BlockUtils.getBlock(blockPos);
        block.func_180654_a(mc.field_71441_e, blockPos);
        final AxisAlignedBB box = block.func_180646_a(mc.field_71441_e, blockPos).func_72314_b(0.002, 0.002, 0.002)
                .func_72317_d(-renderManager.field_78730_l, -renderManager.field_78731_m, -renderManager.field_78728_n);
        drawBox(box, color, outline);
    }

    /** A box around the entity where it stands in this frame, with its outline when asked. */
    public static void highlightEntity(final Entity entity, final Color color, final boolean outline) {
        final RenderManager renderManager = mc.func_175598_ae();
        final float partialTicks = mc.field_71428_T.field_74281_c;
        final double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks - renderManager.field_78730_l;
        final double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks - renderManager.field_78731_m;
        final double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks - renderManager.field_78728_n;
        final AxisAlignedBB box = entity.func_174813_aQ()
                .func_72317_d(x - entity.field_70165_t, y - entity.field_70163_u, z - entity.field_70161_v);
        drawBox(box, color, outline);
    }

    public static void highlightEntity(final Entity entity, final Color color) {
        highlightEntity(entity, color, true);
    }

    /** A flat mark at the block's centre that faces the viewer: a background square with a coloured square inside. */
    public static void draw2D(final BlockPos blockPos, final int color, final int backgroundColor) {
        final RenderManager renderManager = mc.func_175598_ae();
        final double x = blockPos.func_177958_n() + 0.5 - renderManager.field_78730_l;
        final double y = blockPos.func_177956_o() - renderManager.field_78731_m;
        final double z = blockPos.func_177952_p() + 0.5 - renderManager.field_78728_n;
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glRotated(-mc.field_71439_g.field_70177_z, 0.0, 1.0, 0.0);
        GL11.glScaled(-0.1, -0.1, 0.1);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        drawRect(-3.0f, -6.0f, 3.0f, 0.0f, backgroundColor);
        drawRect(-2.0f, -5.0f, 2.0f, -1.0f, color);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glPopMatrix();
    }

    public static void glColor(final Color color) {
        GL11.glColor4f(color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f, color.getAlpha() / 255.0f);
    }

    /** The six faces of the box, filled. */
    public static void drawFilledBox(final AxisAlignedBB box) {
        GL11.glBegin(GL11.GL_QUADS);
        final double[][] faces = {
                {box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72338_b, box.field_72334_f},
                {box.field_72340_a, box.field_72337_e, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f}};
        for (final double[] face : faces) {
            GL11.glVertex3d(face[0], face[1], face[2]);
            GL11.glVertex3d(face[3], face[1], face[2]);
            GL11.glVertex3d(face[3], face[4], face[5]);
            GL11.glVertex3d(face[0], face[4], face[5]);
        }
        for (final double x : new double[]{box.field_72340_a, box.field_72336_d}) {
            GL11.glVertex3d(x, box.field_72338_b, box.field_72339_c);
            GL11.glVertex3d(x, box.field_72337_e, box.field_72339_c);
            GL11.glVertex3d(x, box.field_72337_e, box.field_72334_f);
            GL11.glVertex3d(x, box.field_72338_b, box.field_72334_f);
        }
        for (final double z : new double[]{box.field_72339_c, box.field_72334_f}) {
            GL11.glVertex3d(box.field_72340_a, box.field_72338_b, z);
            GL11.glVertex3d(box.field_72336_d, box.field_72338_b, z);
            GL11.glVertex3d(box.field_72336_d, box.field_72337_e, z);
            GL11.glVertex3d(box.field_72340_a, box.field_72337_e, z);
        }
        GL11.glEnd();
    }

    /** A filled rectangle with a border of the given width around it. */
    public static void drawBorderedRect(final float x, final float y, final float x2, final float y2, final float width,
                                        final int borderColor, final int fillColor) {
        drawRect(x, y, x2, y2, fillColor);
        drawRect(x - width, y - width, x2 + width, y, borderColor);
        drawRect(x - width, y2, x2 + width, y2 + width, borderColor);
        drawRect(x - width, y, x, y2, borderColor);
        drawRect(x2, y, x2 + width, y2, borderColor);
    }

    /** A filled rectangle. */
    public static void drawBorderedRect(final float x, final float y, final float x2, final float y2, final int color) {
        drawRect(x, y, x2, y2, color);
    }

    /** A filled rectangle in a frame that is the first colour at the top and the second at the bottom. */
    public static void drawBorder(final float x, final float y, final float x2, final float y2, final int topColor,
                                  final int bottomColor, final int fillColor) {
        drawRect(x, y, x2, y2, fillColor);
        drawRect(x - 1.0F, y - 1.0F, x2 + 1.0F, y, topColor);
        drawRect(x - 1.0F, y2, x2 + 1.0F, y2 + 1.0F, bottomColor);
    }

    private static void drawRect(final float x, final float y, final float x2, final float y2, final int color) {
        glColor(new Color(color, true));
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(x2, y);
        GL11.glVertex2f(x, y);
        GL11.glVertex2f(x, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glEnd();
    }

    /** The box filled in the colour made translucent, then its outline in the colour itself when asked. */
    private static void drawBox(final AxisAlignedBB box, final Color color, final boolean outline) {
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);
        glColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha() != 255 ? color.getAlpha() : outline ? 26 : 35));
        drawFilledBox(box);
        if (outline) {
            GL11.glLineWidth(1.0f);
            glColor(color);
            RenderGlobal.func_181561_a(box);
        }
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }
}
