/*
 * Stores player positions in a shared list and draws them each render tick as one connected line,
 * so the trail follows the player's path. Points are added by recordPosition on each UpdateEvent
 * and by onUpdate, and onEnable empties the list. Every read and write of the list is synchronized
 * on it, so drawing never walks the list while a point is being added. The line colour comes from
 * either the rainbow setting or the three RGB values, whose names the static initializer fills in
 * before any instance fields are created.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.util.LinkedList;

import org.lwjgl.opengl.GL11;

@ModuleInfo(name = "\ue390\ue3c0\ue3b3\ue3af\ue3b2\ue3b1\ue3c0\ue3c3\ue3bb\ue3b0\ue3c1", description = "\u71f1\u720a\u7206\u721b\u720a\u7218\u71c5\u7206\u71c5\u7219\u7217\u7206\u720e\u7211\u71c5\u7207\u720a\u720d\u720e\u7213\u7209\u71c5\u721e\u7214\u721a\u71d3", category = ModuleCategory.RENDER)
public class TrailRenderer extends Module {

    /**
     * Each entry is {x, y, z} in world coordinates, in the order recorded; that order is the order
     * the line is drawn.
     */
    private final LinkedList<double[]> positions = new LinkedList<>();

    public final IntRangeValue red = new IntRangeValue(strings[0], 255, 0, 255);
    public final IntRangeValue green = new IntRangeValue(strings[1], 179, 0, 255);
    public final IntRangeValue blue = new IntRangeValue(strings[2], 72, 0, 255);
    public final BooleanValue rainbow = new BooleanValue(strings[3], false);

    @EventTarget
    public void recordPosition(UpdateEvent event) {
        synchronized (positions) {
            // The y value is the bottom of the player's bounding box, so this point lies at foot
            // level.
            positions.add(new double[]{mc.field_71439_g.field_70165_t, mc.field_71439_g.func_174813_aQ().field_72338_b, mc.field_71439_g.field_70161_v});
        }
    }

    @EventTarget
    public void renderPath(RenderTickEvent event) {
        Color color = rainbow.getValue() ? RainbowColors.rainbow() : new Color(red.getValue(), green.getValue(), blue.getValue());
        synchronized (positions) {
            GL11.glPushMatrix();
            GL11.glDisable(GL11.GL_TEXTURE_2D);

            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            GL11.glEnable(GL11.GL_LINE_SMOOTH);

            GL11.glEnable(GL11.GL_BLEND);

            GL11.glDisable(GL11.GL_DEPTH_TEST);
            mc.field_71460_t.func_175072_h();
            // A line strip joins each point to the next, so at least two stored points are needed
            // before anything is visible.
            GL11.glBegin(GL11.GL_LINE_STRIP);

            // The colour is set once, before the vertices, so the whole trail is drawn in one
            // colour.
            RenderUtils.glColor(color);

            double viewX = mc.func_175598_ae().field_78730_l;
            double viewY = mc.func_175598_ae().field_78731_m;
            double viewZ = mc.func_175598_ae().field_78728_n;

            for (double[] position : positions) {
                // Vertices are made relative to the render manager's view position, for example x
                // 100.5 with viewX 98.0 gives 2.5.
                double x = position[0] - viewX;
                double y = position[1] - viewY;
                double z = position[2] - viewZ;
                GL11.glVertex3d(x, y, z);
            }

            // The colour is reset to opaque white so later drawing is not tinted; the state
            // changes above are then undone in reverse order.
            GL11.glColor4d(1, 1, 1, 1);
            GL11.glEnd();

            GL11.glEnable(GL11.GL_DEPTH_TEST);

            GL11.glDisable(GL11.GL_LINE_SMOOTH);

            GL11.glDisable(GL11.GL_BLEND);

            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glPopMatrix();
        }
    }

    @Override
    public void onEnable() {
        synchronized (positions) {
            // Clearing here makes each enable start a new trail instead of joining the old one.
            positions.clear();
        }

        super.onEnable();
    }

    @Override
    public void onUpdate() {
        // There is no player outside a world, and reading its position would fail.
        if (mc.field_71439_g == null)
            return;

        synchronized (positions) {
            // Two points go in per call, one raised by half of func_70047_e and one at foot level,
            // so the strip alternates between these heights.
            positions.add(new double[]{mc.field_71439_g.field_70165_t,
                    mc.field_71439_g.func_174813_aQ().field_72338_b + (mc.field_71439_g.func_70047_e() / 2.0f),
                    mc.field_71439_g.field_70161_v});

            positions.add(new double[]{mc.field_71439_g.field_70165_t, mc.field_71439_g.func_174813_aQ().field_72338_b,
                    mc.field_71439_g.field_70161_v});
        }

        super.onUpdate();
    }

    private static String[] strings;
    private static String[] parts;

    // The encoded string constants are taken from this class's source file name
    static {
        // Runs at class initialisation, so strings is filled before any instance creates red,
        // green, blue or rainbow. Eight parts are read; with fewer, all of them are blank.
        StackTraceElement element = new Exception().getStackTrace()[0];
        // The split pieces come in text and key pairs: pieces 0 and 1, 2 and 3, 4 and 5, 6 and 7.
        parts = StringTable.split(element.getFileName(), "\u205f", 8);
        strings = new String[4];
        initStrings();
        reverseStrings();
    }

    private static String xorCipher(String text, String key) {
        char[] t = text.toCharArray();
        char[] k = key.toCharArray();
        char[] out = new char[t.length];
        for (int i = 0; i < t.length; i++) {
            // The key repeats cyclically; a 5-character text with a 2-character key uses key
            // indices 0, 1, 0, 1, 0.
            out[i] = (char) (t[i] ^ k[i % k.length]);
        }
        return new String(out);
    }

    private static String xorSequence(CharSequence t, CharSequence k) {
        char[] text = t.toString().toCharArray();
        char[] key = k.toString().toCharArray();
        char[] out = new char[text.length];
        for (int i = 0; i < text.length; i++) {
            out[i] = (char) (text[i] ^ key[i % key.length]);
        }
        return new String(out);
    }

    private static String shiftDecode(String text, String key) {
        long shift = 0;
        for (char c : key.toCharArray()) {
            shift += c;
        }
        shift += key.length();
        StringBuilder decoded = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Each character drops by the key's character sum plus twice its length; for key "ab"
            // that is 97 + 98 + 2 + 2 = 199, and the char cast wraps values below zero.
            char d = (char) (c - shift - key.length());
            decoded.append(d);
        }
        return decoded.toString();
    }

    private static void initStrings() {
        String text = parts[0];
        // Each piece is set to null once it has been read, so the parts array keeps no copies
        // after initialisation.
        parts[0] = null;
        String key = parts[1];
        parts[1] = null;
        strings[3] = xorSequence(text, key);

        text = parts[2];
        parts[2] = null;
        key = parts[3];
        parts[3] = null;
        strings[2] = xorSequence(text, key);

        text = parts[4];
        parts[4] = null;
        key = parts[5];
        parts[5] = null;
        strings[1] = shiftDecode(text, key);

        text = parts[6];
        parts[6] = null;
        key = parts[7];
        parts[7] = null;
        strings[0] = xorCipher(text, key);
    }

    public static void reverseStrings() {
        String[] reversed = new String[strings.length];
        // After reversal, index 0 (red) holds the result from pieces 0 and 1, and index 3
        // (rainbow) holds the result from pieces 6 and 7.
        for (int i = 0, j = strings.length - 1; j >= 0; i++, j--) {
            reversed[i] = strings[j];
        }
        strings = reversed;
    }

}
