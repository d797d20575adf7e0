/*
 * Keeps four armor tables of five ints each, filled once during class initialization from
 * Item.func_150891_b over Items entries, and hands them out by slot number. getArmorIds maps an
 * ItemArmor's field_77881_a from 0 as helmet to 3 as boots, while getIdsByType uses the reverse
 * order; both return null outside 0..3. Before the tables are built, the static initializer hashes
 * another class's bytecode and checks it against a stored SHA-1 hex string.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

public final class ArmorItemIds
{
    /**
     * The getters return these arrays themselves, not copies, so a caller that writes into one
     * changes what every later caller sees.
     */
    private static final int[] helmetIds;
    private static final int[] chestplateIds;
    private static final int[] leggingsIds;
    private static final int[] bootsIds;
    
    // Maps 0..3 to the fixed numbers 8..5; anything else gives -1.
    public static int getArmorTierValue(final int n) {
        switch (n) {
            case 0: {
                return 8;
            }
            case 1: {
                return 7;
            }
            case 2: {
                return 6;
            }
            case 3: {
                return 5;
            }
            default: {
                return -1;
            }
        }
    }
    
    public static int[] getArmorIds(final ItemArmor itemArmor) {
        // For example, a field_77881_a of 1 gives chestplateIds, while 4 or -1 falls through to
        // default and returns null.
        switch (itemArmor.field_77881_a) {
            case 0: {
                return ArmorItemIds.helmetIds;
            }
            case 1: {
                return ArmorItemIds.chestplateIds;
            }
            case 2: {
                return ArmorItemIds.leggingsIds;
            }
            case 3: {
                return ArmorItemIds.bootsIds;
            }
            default: {
                return null;
            }
        }
    }
    
    public static int[] getIdsByType(final int n) {
        // The order here runs opposite to getArmorIds: 0 gives bootsIds and 3 gives helmetIds, so
        // the same number picks different tables in the two methods.
        switch (n) {
            case 0: {
                return ArmorItemIds.bootsIds;
            }
            case 1: {
                return ArmorItemIds.leggingsIds;
            }
            case 2: {
                return ArmorItemIds.chestplateIds;
            }
            case 3: {
                return ArmorItemIds.helmetIds;
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        try {
            // This runs before the arrays are filled; a hash mismatch is only printed.
            verifyIntegrity();
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
        // These assignments are reached even when the hash differs, because verifyIntegrity
        // catches everything itself.
        helmetIds = new int[] { Item.func_150891_b(Items.field_151161_ac), Item.func_150891_b(Items.field_151028_Y), Item.func_150891_b(Items.field_151020_U), Item.func_150891_b(Items.field_151169_ag), Item.func_150891_b(Items.field_151024_Q) };
        chestplateIds = new int[] { Item.func_150891_b(Items.field_151163_ad), Item.func_150891_b(Items.field_151030_Z), Item.func_150891_b(Items.field_151023_V), Item.func_150891_b(Items.field_151171_ah), Item.func_150891_b(Items.field_151027_R) };
        leggingsIds = new int[] { Item.func_150891_b(Items.field_151173_ae), Item.func_150891_b(Items.field_151165_aa), Item.func_150891_b(Items.field_151022_W), Item.func_150891_b(Items.field_151149_ai), Item.func_150891_b(Items.field_151026_S) };
        bootsIds = new int[] { Item.func_150891_b(Items.field_151175_af), Item.func_150891_b(Items.field_151167_ab), Item.func_150891_b(Items.field_151029_X), Item.func_150891_b(Items.field_151151_aj), Item.func_150891_b(Items.field_151021_T) };
    }
    
    // Compares the SHA-1 of HudEditorScreen's bytecode with the expected hash; a mismatch is printed.
    private static void verifyIntegrity() throws Throwable {
        try {
            final InputStream openStream = HudEditorScreen.class.getResourceAsStream("/" + HudEditorScreen.class.getName().replace('.', '/') + ".class");
            final byte[] array = new byte[1024];
            final MessageDigest instance = MessageDigest.getInstance("SHA-1");
            // Reads in 1024-byte chunks. A zero-length read adds nothing, and only -1 ends the
            // loop.
            while (true) {
                final int read = openStream.read(array);
                if (read > 0) {
                    instance.update(array, 0, read);
                }
                if (read == -1) {
                    break;
                }
            }
            openStream.close();
            // printHexBinary produces uppercase hex and equals is case-sensitive, so the stored
            // string has to be uppercase to match.
            if (DatatypeConverter.printHexBinary(instance.digest()).equals("00C3BEAB77A37BF65845455894BA1274C0525736")) {
                return;
            }
            throw new Throwable("LVJtxeJDNg");
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Declared to return RuntimeException only so the call site can write throw; the method itself
     * always throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
