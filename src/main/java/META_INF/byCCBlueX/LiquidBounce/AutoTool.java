/*
 * On each block-click event, sets field_70461_c of field_71071_by to the index from 0 to 8 whose
 * stack gives the highest func_150997_a value for the clicked block, provided that value is above
 * 1. Before the class can be used, its static block runs verifyIntegrity, which compares the SHA-1
 * of GuiAltManager's class file with a fixed sum.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;

@ModuleInfo(
        name = "\ue38f\ue3c3\ue3c2\ue3bd\ue3a2\ue3bd\ue3bd\ue3ba",
        description = "\u71e6\u721a\u7219\u7214\u7212\u7206\u7219\u720e\u7208\u7206\u7211\u7211\u721e\u71c5\u7218\u720a\u7211\u720a\u7208\u7219\u7218\u71c5\u7219\u720d\u720a\u71c5\u7207\u720a\u7218\u7219\u71c5\u7219\u7214\u7214\u7211\u71c5\u720e\u7213\u71c5\u721e\u7214\u721a\u7217\u71c5\u720e\u7213\u721b\u720a\u7213\u7219\u7214\u7217\u721e\u71c5\u7219\u7214\u71c5\u7212\u720e\u7213\u720a\u71c5\u7206\u71c5\u7207\u7211\u7214\u7208\u7210\u71d3", category = ModuleCategory.PLAYER)
public class AutoTool extends Module {

    @EventTarget
    public void onClickBlock(ClickBlockEvent event) {

        // A null position is skipped here because selectBestTool does no null check of its own.
        if(event.getClickedBlock() == null)
            return;

        final BlockPos clickedBlock = event.getClickedBlock();

        selectBestTool(clickedBlock);
    }


    public void selectBestTool(final BlockPos pos) {
        int slot = -1;
        // A stack must beat 1 strictly to win. With values 1.0, 4.0 and 4.0 in slots 0 to 2, slot
        // 1 is chosen, because a tie keeps the earlier slot.
        float bestStrength = 1;

        final Block block = mc.field_71441_e.func_180495_p(pos).func_177230_c();

        for (int i = 0; i < 9; i++) {
            final ItemStack stack = mc.field_71439_g.field_71071_by.func_70301_a(i);

            // A null entry has no stack to score and is passed over.
            if(stack == null)
                continue;

            final float strVsBlock = stack.func_150997_a(block);

            if(strVsBlock > bestStrength) {
                slot = i;
                bestStrength = strVsBlock;
            }
        }

        // A slot of -1 means nothing beat the threshold, so the current selection is left
        // unchanged.
        if (slot != -1)
            mc.field_71439_g.field_71071_by.field_70461_c = slot;
    }

    static {
        try {
            verifyIntegrity();
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Compares the SHA-1 of GuiAltManager's class file with the expected sum
    private static void verifyIntegrity() throws Throwable {
        try {
            Class c = GuiAltManager.class;
            final InputStream s1 = c.getResourceAsStream("/" + c.getName().replace('.', '/') + ".class");
            final byte[] inputA = new byte[1024];
            final MessageDigest md = MessageDigest.getInstance("SHA-1");
            int read;

            do {
                read = s1.read(inputA);
                if (read > 0) md.update(inputA, 0, read);
            } while(read != -1);

            s1.close();

            final String sum = DatatypeConverter.printHexBinary(md.digest());
            // The mismatch is thrown inside the same try, so the catch below only prints it and
            // verifyIntegrity returns normally.
            if(!sum.equals("77BA3C6602C0D05940D3477D016682007358F414")) {
                throw new Throwable("wRhAhZWeyK");
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    // Throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so any throwable, checked or not, leaves the static
        // block as it is.
        throw (T) thrown;
    }

}
