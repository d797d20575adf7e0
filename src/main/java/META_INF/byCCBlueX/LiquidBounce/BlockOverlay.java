/*
 * Highlights the block under the crosshair: each render tick it tints and outlines that block's
 * selection box. When showInfo is on, the 2D pass also draws a black-backed label with the block's
 * name and numeric id just below screen centre. Both handlers need a targeted block position that
 * BlockUtils.isClickable accepts and that lies inside the world border. The setting names and the
 * label separator come from stringTable, which the static initializer fills once by decoding pairs
 * of parts split from the class's source file name.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;

import org.lwjgl.opengl.GL11;

@ModuleInfo(name = "\ue390\ue3ba\ue3bd\ue3b1\ue3b9\ue39d\ue3c4\ue3b3\ue3c0\ue3ba\ue3af\ue3c7", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7208\u720d\u7206\u7213\u720c\u720a\u71c5\u7219\u720d\u720a\u71c5\u7209\u720a\u7218\u720e\u720c\u7213\u71c5\u7214\u720b\u71c5\u7219\u720d\u720a\u71c5\u7207\u7211\u7214\u7208\u7210\u71c5\u7214\u721b\u720a\u7217\u7211\u7206\u721e\u71d3", category = ModuleCategory.RENDER)
public class BlockOverlay extends Module {

    /**
     * Default tint is 68/117/255, and each channel is declared with a 0 to 255 range.
     */
    private final IntRangeValue red = new IntRangeValue(stringTable[0], 68, 0, 255);
    private final IntRangeValue green = new IntRangeValue(stringTable[1], 117, 0, 255);
    private final IntRangeValue blue = new IntRangeValue(stringTable[2], 255, 0, 255);
    private final BooleanValue rainbow = new BooleanValue(stringTable[3], false);

    public final BooleanValue showInfo = new BooleanValue(stringTable[4], false);
    private static String[] stringTable;
    private static String[] stringParts;
    static {
        // The encoded string parts are carried in this class's source file name
        final Exception e = new Exception();
        // initStrings reads twelve parts; with fewer, all of them are blank.
        final String callerInfo = e.getStackTrace()[0].getFileName();
        stringParts = StringTable.split(callerInfo, "\u205f", 12);
        stringTable = new String[6];
        // This must run after stringTable is allocated and before any instance exists, because the
        // instance field initializers above index stringTable.
        initStrings();
    }

    @EventTarget
    public void onRender2D(final Render2DEvent event) {
        if (mc.field_71476_x != null) {
            if (mc.field_71476_x.func_178782_a() != null) {
                final WorldClient world = mc.field_71441_e;
                final BlockPos blockPos = mc.field_71476_x.func_178782_a();
                final IBlockState blockState = world.func_180495_p(blockPos);
                // Only this handler checks showInfo, so the outline is drawn whether or not the
                // label is enabled.
                if (blockState.func_177230_c() != null && BlockUtils.isClickable(mc.field_71476_x.func_178782_a()) && showInfo.get()) {
                    final BlockPos pos = mc.field_71476_x.func_178782_a();
                    final Block block = mc.field_71441_e.func_180495_p(pos).func_177230_c();
                    // World-border check, so no label is drawn for positions outside the border.
                    if (mc.field_71441_e.func_175723_af().func_177746_a(pos)) {
                        // The label is the localized name, the separator from stringTable[5], then
                        // the block's numeric id.
                        final String blockInfo = block.func_149732_F() + stringTable[5] + Block.func_149682_b(block);
                        final ScaledResolution scaledResolution = new ScaledResolution(mc);
                        // The scaled sizes are ints, so halving truncates: with a scaled width of
                        // 855, the centre is 427 and left is 425.
                        final float left = scaledResolution.func_78326_a() / 2 - 2;
                        final float top = scaledResolution.func_78328_b() / 2 + 5;
                        final float right = scaledResolution.func_78326_a() / 2 + Fonts.font.func_78256_a(blockInfo) + 2;
                        final float bottom = scaledResolution.func_78328_b() / 2 + 16;
                        // -16777216 is 0xFF000000, opaque black, used for both border and fill.
                        // The box spans from 2 pixels left of centre to 2 pixels past the text's
                        // end.
                        RenderUtils.drawBorderedRect(left, top, right, bottom, 3.0f, -16777216, -16777216);
                        // Resets the GL colour so the rectangle's colour does not tint the text
                        // drawn next.
                        GlStateManager.func_179117_G();
                        Fonts.font.func_78276_b(blockInfo, scaledResolution.func_78326_a() / 2, scaledResolution.func_78328_b() / 2 + 7, -1);
                    }
                }
            }
        }
    }


    /**
     * Subtracts the key's char sum plus twice its length from every char, wrapping modulo 65536.
     * For key "ab", that is 97+98+2+2 = 199 taken off each char.
     */
    private static String subtractKey(String str, String key) {
        String result = "";
        long sum = 0;

        for (char c : key.toCharArray()) {
            sum += c;
        }
        sum += key.length();

        for (char c : str.toCharArray()) {
            result += (char) (c - sum - key.length());
        }

        return result;
    }


    /**
     * The key repeats cyclically over the text, and each char is XORed with the key char at i mod
     * key length.
     */
    private static String xorWithKey(String str, String key) {
        String result = "";

        char[] keyChars = key.toCharArray();

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            char decryptedChar = (char) (c ^ keyChars[i % keyChars.length]);
            result += decryptedChar;
        }

        return result;
    }

    @EventTarget
    public void onRender3D(final RenderTickEvent event) {
        if (mc.field_71476_x != null && mc.field_71476_x.func_178782_a() != null) {
            final WorldClient world = mc.field_71441_e;
            final BlockPos blockPos = mc.field_71476_x.func_178782_a();
            final IBlockState blockState = world.func_180495_p(blockPos);
            if (blockState.func_177230_c() != null && BlockUtils.isClickable(mc.field_71476_x.func_178782_a())) {
                final float partialTicks = event.getPartialTicks();
                GlStateManager.func_179147_l();
                // Separate blend function: src alpha and one-minus-src alpha for colour, one and
                // zero for alpha.
                GlStateManager.func_179120_a(770, 771, 1, 0);
                // An alpha of 102 out of 255 makes the custom colour about 40% opaque. When
                // rainbow is on, RainbowColors supplies the whole colour instead.
                RenderUtils.glColor((rainbow.get()) ? RainbowColors.rainbow(0.4f) : new Color(red.get(), green.get(), blue.get(), 102));
                GL11.glLineWidth(2.0f);
                GlStateManager.func_179090_x();
                // Depth writes are off so the translucent box does not hide later geometry. They
                // are turned back on after drawing.
                GlStateManager.func_179132_a(false);
                final BlockPos pos = mc.field_71476_x.func_178782_a();
                final Block block = mc.field_71441_e.func_180495_p(pos).func_177230_c();
                if (mc.field_71441_e.func_175723_af().func_177746_a(pos)) {
                    // Updates the block's bounds for its current state before the selection box is
                    // read.
                    block.func_180654_a(mc.field_71441_e, pos);
                    // Interpolates between last tick and current position. With lastTickPosX 10,
                    // posX 11 and partialTicks 0.25, x is 10.25.
                    final double x = mc.field_71439_g.field_70142_S + (mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70142_S) * partialTicks;
                    final double y = mc.field_71439_g.field_70137_T + (mc.field_71439_g.field_70163_u - mc.field_71439_g.field_70137_T) * partialTicks;
                    final double z = mc.field_71439_g.field_70136_U + (mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70136_U) * partialTicks;
                    // Grows the box 0.002 on every side so it sits just outside the block faces.
                    // It is then shifted by the camera position into render-relative coordinates.
                    final AxisAlignedBB box = block.func_180646_a(mc.field_71441_e, pos).func_72314_b(0.0020000000949949026, 0.0020000000949949026, 0.0020000000949949026).func_72317_d(-x, -y, -z);
                    RenderGlobal.func_181561_a(box);
                    RenderUtils.drawFilledBox(box);
                }
                // Restores depth writes, texturing, blending and colour, so later rendering is
                // unaffected.
                GlStateManager.func_179132_a(true);
                GlStateManager.func_179098_w();
                GlStateManager.func_179084_k();
                GlStateManager.func_179117_G();
            }
        }
    }


    /**
     * Each entry decodes a text part with the key part that follows it. Entries 0 and 2 use
     * xorChars, 1, 3 and 4 use subtractKey, and 5 uses xorWithKey. Used parts are nulled so the
     * array drops its references to them.
     */
    private static void initStrings() {
        stringTable[0] = xorChars(stringParts[0], stringParts[1]);
        stringParts[0] = null;
        stringParts[1] = null;

        stringTable[1] = subtractKey(stringParts[2], stringParts[3]);
        stringParts[2] = null;
        stringParts[3] = null;

        stringTable[2] = xorChars(stringParts[4], stringParts[5]);
        stringParts[4] = null;
        stringParts[5] = null;

        stringTable[3] = subtractKey(stringParts[6], stringParts[7]);
        stringParts[6] = null;
        stringParts[7] = null;

        stringTable[4] = subtractKey(stringParts[8], stringParts[9]);
        stringParts[8] = null;
        stringParts[9] = null;

        stringTable[5] = xorWithKey(stringParts[10], stringParts[11]);
        stringParts[10] = null;
        stringParts[11] = null;
    }


    /**
     * Gives the same result as xorWithKey but fills a char array, and it accepts any CharSequence.
     */
    private static String xorChars(CharSequence text, CharSequence keyStr) {
        final char[] textChars = text.toString().toCharArray();
        final char[] keyChars = keyStr.toString().toCharArray();

        final char[] result = new char[textChars.length];

        for (int i = 0; i < textChars.length; i++) {
            result[i] = (char) (textChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(result);
    }


}
