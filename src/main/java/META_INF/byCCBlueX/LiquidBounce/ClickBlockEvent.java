/*
 * Carries the block position and face of a block click as an event, either of which may be null.
 * Loading the class first runs a SHA-1 digest check on the bytecode of IntegrityCheckedClass4.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

import org.jetbrains.annotations.Nullable;

public final class ClickBlockEvent extends BaseEvent {

    static {
        try {
            // verifyClassDigest catches every Throwable itself and only prints it, so a digest
            // mismatch reaches this handler only as a printed stack trace.
            verifyClassDigest();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nullable
    private final BlockPos clickedBlock;
    @Nullable
    private final EnumFacing enumFacing;

    /**
     * Both arguments are stored as given, nulls included, and the getters return them unchanged.
     */
    public ClickBlockEvent(
            @Nullable final BlockPos clickedBlock,
            @Nullable final EnumFacing enumFacing
    ) {
        this.clickedBlock = clickedBlock;
        this.enumFacing = enumFacing;
    }

    @Nullable
    public final BlockPos getClickedBlock() {
        return clickedBlock;
    }

    @Nullable
    public final EnumFacing getEnumFacing() {
        return enumFacing;
    }

    // Compares the SHA-1 of the checked class file against the expected value
    private static void verifyClassDigest() throws Throwable {
        try {
            InputStream classData = IntegrityCheckedClass4.class.getResourceAsStream("/" + IntegrityCheckedClass4.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            int bytesRead;

            while (true) {
                // A zero-length read skips the update, and -1 never passes the > 0 test, so the
                // check below ends the loop after the last data.
                if ((bytesRead = classData.read(buffer)) > 0) digest.update(buffer, 0, bytesRead);
                if (bytesRead == -1) break;
            }

            classData.close();
            byte[] resultBytes = digest.digest();

            // printHexBinary yields uppercase hex, so the expected digest must stay uppercase.
            if (!DatatypeConverter.printHexBinary(resultBytes).equals("39322E18B333B32BA9BA519C13DE03909913A48C"))
                throw new Throwable("u");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
