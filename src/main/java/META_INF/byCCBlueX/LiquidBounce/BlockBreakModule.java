package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

@ModuleInfo(name = "\ue391\ue3b7\ue3c4\ue390\ue3c0\ue3b3\ue3af\ue3b9", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7207\u7217\u720a\u7206\u7210\u71c5\u7207\u7211\u7214\u7208\u7210\u7218\u71c5\u720e\u7213\u7218\u7219\u7206\u7213\u7219\u7211\u721e\u71d3", category = ModuleCategory.WORLD)
public class BlockBreakModule extends Module
{

    private BlockPos targetPos;
    private EnumFacing facing;
    private final BooleanValue airCheck;
    private final BooleanValue rangeCheck;
    private final BooleanValue rotateCheck;
    private static String[] names;
    private static String[] parts;

    private static String decodeShifted(final String input, final String salt) throws IOException, RuntimeException, ClassCastException, ClassNotFoundException {
        long shift = 0;
        for (final char c : salt.toCharArray()) {
            shift += c;
        }
        shift += salt.length();
        final StringBuilder sb = new StringBuilder();
        for (final char c2 : input.toCharArray()) {
            sb.append((char) (c2 - shift - salt.length()));
        }
        return sb.toString();
    }

    @EventTarget
    public void onClickBlock(final ClickBlockEvent event) throws IllegalArgumentException, IOException, Throwable, RuntimeException {
        if (BlockUtils.getBlock(event.getClickedBlock()) == Blocks.field_150357_h) {
            return;
        }
        this.targetPos = event.getClickedBlock();
        this.facing = event.getEnumFacing();
        BlockBreakModule.mc.func_147114_u().func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, this.targetPos, this.facing));
        BlockBreakModule.mc.func_147114_u().func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK, this.targetPos, this.facing));
    }

    @EventTarget
    public void onRenderTick(final RenderTickEvent event) throws IllegalArgumentException, ClassNotFoundException, IndexOutOfBoundsException, IllegalStateException, RuntimeException {
        if (this.targetPos != null) {
            if ((this.airCheck.getValue() && BlockBreakModule.mc.field_71441_e.func_180495_p(this.targetPos).func_177230_c().func_149688_o() == Material.field_151579_a) || (this.rangeCheck.getValue() && BlockBreakModule.mc.field_71439_g.func_174818_b(this.targetPos) >= 22 + 0.39999961853027344)) {
                this.targetPos = null;
                return;
            }
            RenderUtils.drawBlockBox(this.targetPos, Color.RED, true);
        }
    }

    public BlockBreakModule() {
        this.airCheck = new BooleanValue(BlockBreakModule.names[0], true);
        this.rangeCheck = new BooleanValue(BlockBreakModule.names[1], true);
        this.rotateCheck = new BooleanValue(BlockBreakModule.names[2], true);
    }

    @EventTarget
    public void onMotion(final MotionEvent motionEvent) throws Exception, IndexOutOfBoundsException, Throwable {
        if (motionEvent.getEventState() == EventState.POST && this.targetPos != null && BlockBreakModule.mc.field_71441_e.func_180495_p(this.targetPos).func_177230_c().func_149688_o() != Material.field_151579_a && BlockBreakModule.mc.field_71439_g.func_174818_b(this.targetPos) < 22 + 0.39999961853027344) {
            BlockBreakModule.mc.field_71439_g.func_71038_i();
            if (this.rotateCheck.getValue()) {
                RotationUtils.faceBlock(this.targetPos);
            }
            BlockBreakModule.mc.func_147114_u().func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, this.targetPos, this.facing));
            BlockBreakModule.mc.func_147114_u().func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.STOP_DESTROY_BLOCK, this.targetPos, this.facing));
            BlockBreakModule.mc.field_71442_b.func_180511_b(this.targetPos, this.facing);
        }
    }

    private static String decodeXor(final String encryptedText, final String key) throws IllegalStateException, Exception, Throwable, IndexOutOfBoundsException {
        final char[] textArray = encryptedText.toCharArray();
        final char[] keyArray = key.toCharArray();
        final char[] decryptedArray = new char[textArray.length];
        for (int i = 0; i < textArray.length; ++i) {
            decryptedArray[i] = (char)(textArray[i] ^ keyArray[i % keyArray.length]);
        }
        return new String(decryptedArray);
    }

    private static void initNames() throws ClassNotFoundException, ClassCastException, IllegalArgumentException, IndexOutOfBoundsException, IOException, IllegalStateException {
        try {
            final String[] array = BlockBreakModule.names;
            final String firstText = BlockBreakModule.parts[0];
            BlockBreakModule.parts[0] = null;
            final String firstKey = BlockBreakModule.parts[1];
            BlockBreakModule.parts[1] = null;
            array[2] = decodeXor(firstText, firstKey);
            final String[] array2 = BlockBreakModule.names;
            final String secondText = BlockBreakModule.parts[2];
            BlockBreakModule.parts[2] = null;
            final String secondKey = BlockBreakModule.parts[3];
            BlockBreakModule.parts[3] = null;
            array2[1] = decodeXor(secondText, secondKey);
            final String[] array3 = BlockBreakModule.names;
            final String thirdText = BlockBreakModule.parts[4];
            BlockBreakModule.parts[4] = null;
            final String thirdSalt = BlockBreakModule.parts[5];
            BlockBreakModule.parts[5] = null;
            array3[0] = decodeShifted(thirdText, thirdSalt);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void reverseNames() throws Throwable, ClassCastException, IOException {
        final String[] array = new String[BlockBreakModule.names.length];
        int index = 0;
        for (int i = BlockBreakModule.names.length - 1; i >= 0; --i) {
            array[index++] = BlockBreakModule.names[i];
        }
        BlockBreakModule.names = array;
    }

    // Rethrows any throwable unchanged, bypassing checked exception rules.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        try {
            // The encoded parts are taken from this class's source file name.
            BlockBreakModule.parts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 6);
            BlockBreakModule.names = new String[3];
            initNames();
            reverseNames();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
