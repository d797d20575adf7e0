/*
 * Runs on each update event and, unless the ViewSyncModule module is enabled, calls func_71004_bE
 * and then func_147108_a(null) once the condition picked by one boolean option holds. That
 * option's display name is built when the class loads. HudSerializer's class file is hashed first,
 * then the source file name from a fresh stack trace is split into two parts, and decode turns
 * them into the single entry of decodedNameHolder. Because instantValue reads that entry when an
 * instance is built, it relies on static initialization having finished first.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.gui.GuiGameOver;

@ModuleInfo(
        name = "\ue38f\ue3c3\ue3c2\ue3bd\ue3a0\ue3b3\ue3c1\ue3be\ue3af\ue3c5\ue3bc",
        description = "\u71e6\u721a\u7219\u7214\u7212\u7206\u7219\u720e\u7208\u7206\u7211\u7211\u721e\u71c5\u7217\u720a\u7218\u7215\u7206\u721c\u7213\u7218\u71c5\u721e\u7214\u721a\u71c5\u7206\u720b\u7219\u720a\u7217\u71c5\u7209\u721e\u720e\u7213\u720c\u71d3", category = ModuleCategory.PLAYER)
public class AutoRespawn extends Module {

    /**
     * OPTIONS
     */

    private final BooleanValue instantValue = new BooleanValue(decodedNameHolder[0], true);

    @EventTarget
    public void onUpdate(UpdateEvent event) {
        final Module viewSync = ModuleManager.getModule(ViewSyncModule.class);
        if(viewSync.isEnabled())
            return;

        // With the option on, the method goes on only when func_110143_aJ returns 0 or
        // field_70128_L is true. With it off, it goes on only when field_71462_r is a GuiGameOver
        // whose field_146347_a has reached 20.
        if (instantValue.get()) {
            if (mc.field_71439_g.func_110143_aJ() != 0 && !mc.field_71439_g.field_70128_L)
                return;
        } else if (!(mc.field_71462_r instanceof GuiGameOver) || ((GuiGameOver) mc.field_71462_r).field_146347_a < 20)
            return;

        mc.field_71439_g.func_71004_bE();
        mc.func_147108_a(null);
    }

    private static String[] decodedNameHolder;
    private static String[] fileParts;


    static {
        try {
            verifyChecksum();
            fileParts = StringTable.split(new Exception()
                    .getStackTrace()[0].getFileName(), "\u205f", 2);
            // 0x18 ^ 0x19 is 1, so the array holds exactly one decoded name.
            decodedNameHolder = new String[0x18 ^ 0x19];
            decodeNames();
        } catch(Throwable throwable) {
            // Whatever fails here leaves the static block unchanged and unchecked, so
            // initialization of the class fails.
            throw rethrow(throwable);
        }
    }

    private static void decodeNames() {
        decodedNameHolder[0] = decode(fileParts[0], fileParts[1]);

        // The parts are no longer needed
        fileParts[0] = fileParts[1] = null;
    }

    // Shifts every char of the first part back by a key summed from the second part
    private static String decode(String fileHash, String engineHash) {
        long key = 0;

        for (char c : engineHash.toCharArray())
            key += c;

        // Example: for a second part "ab", key is 97 + 98 + 2 = 197. Each char is then lowered by
        // a further 2, so by 199 in all, and the char cast keeps only the low 16 bits.
        key += engineHash.length();

        StringBuilder moduleName = new StringBuilder();
        for (char c : fileHash.toCharArray())
            moduleName.append((char) (c - key - engineHash.length()));
        return moduleName.toString();
    }

    // Compares the SHA-1 of HudSerializer's class file with the expected sum
    private static void verifyChecksum() throws Throwable {
        try {
            Class c = HudSerializer.class;
            final InputStream s1 = c.getResourceAsStream("/" + c.getName().replace('.', '/') + (".class"));
            final byte[] inputA = new byte[1024];
            final MessageDigest md = MessageDigest.getInstance("SHA-1");
            int read;

            do {
                read = s1.read(inputA);
                // Only positive counts reach the digest, and the loop stops on -1 at end of
                // stream.
                if (read > 0) md.update(inputA, 0, read);
            } while(read != -1);

            s1.close();

            final String sum = DatatypeConverter.printHexBinary(md.digest());
            // The mismatch Throwable is caught by this method's own catch, so it is only printed
            // and the static block carries on.
            if(!sum.equals("C5983CA69AAA5C0A090F70FB8515EE6F56DC0F3C")) {
                throw new Throwable("QJdG");
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    // Throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves as it is. The RuntimeException return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
