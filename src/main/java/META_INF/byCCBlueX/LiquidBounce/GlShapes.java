package META_INF.byCCBlueX.LiquidBounce;

import org.lwjgl.opengl.GL11;

public class GlShapes {

    public GlShapes() {
    }

    /**
     * Drawing a line at specified coordinates.
     *
     * @param x  The initial x cord.
     * @param y  The initial y cord.
     * @param x1 The target x cord.
     * @param y1 The target y cord.
     */
    public static void drawLine(float x, float y, float x1, float y1) {
        // The push and pop save only the matrix, not enable flags or color, so those are restored
        // by hand after drawing.
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glColor4f(1f, 1f, 1f, .8f);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glLineWidth(0.5f);
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex2f(x, y);
        GL11.glVertex2f(x1, y1);
        GL11.glEnd();
        // Reset to opaque white so later drawing is not tinted at 0.8 alpha; blending stays
        // enabled after return.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPopMatrix();
    }

    /**
     * Drawing a circle at specified coordinates.
     *
     * @param x        The x position of the center
     * @param y        the y position of the center
     * @param radius   The radius of the circle
     * @param color_HEX Color
     */
    public static void drawCircle(float x, float y, float radius, int color_HEX) {

        // The int is packed ARGB: for example 0x80FF0000 gives alpha 128/255 ≈ 0.5 and red 1,
        // while -1 is opaque white.
        float alpha = (color_HEX >> 24 & 0xFF) / 255F;
        float red = (color_HEX >> 16 & 0xFF) / 255F, green = (color_HEX >> 8 & 0xFF) / 255F, blue = (color_HEX & 0xFF) / 255F;

        GL11.glColor4f(red, green, blue, alpha);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glPushMatrix();
        GL11.glLineWidth(1f);
        GL11.glBegin(GL11.GL_POLYGON);

        // Polygon approximating a circle
        for (int i = 0; i <= 360; i++) {
            // i runs 0 to 360 inclusive, so the last vertex repeats the first at (x, y + radius)
            // and closes the outline.
            GL11.glVertex2d((x + (Math.sin(i * Math.PI / 180) * radius)), y + (Math.cos(i * Math.PI / 180) * radius));
        }

        GL11.glEnd();
        GL11.glPopMatrix();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glColor4f(1f, 1f, 1f, 1f);
    }
}
