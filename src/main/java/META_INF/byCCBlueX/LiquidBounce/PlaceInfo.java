/*
 * Holds a block position, the face of that block to click and the point where the click lands;
 * findFace searches a fixed set of neighbours of a target position and returns the first clickable
 * one with the face turned back toward the target. Loading the class first hashes another class's
 * bytecode, and any mismatch or failure there is printed rather than stopping the load.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

public final class PlaceInfo
{
    private final BlockPos pos;
    private final EnumFacing facing;
    /**
     * The only mutable field; setHitVec replaces it after construction.
     */
    private Vec3 hitVec;
    
    static {
        try {
            verifyIntegrity();
        } catch (final Throwable thrown) {
            // sneakyThrow lets a checked Throwable leave the static initializer unwrapped.
            throw sneakyThrow(thrown);
        }
    }
    
    public PlaceInfo(final BlockPos pos, final EnumFacing facing) {
        this.pos = pos;
        this.facing = facing;
        // Adds 0.5 to each of the three values read from pos, so pos (3, 64, -2) gives (3.5, 64.5,
        // -1.5).
        this.hitVec = new Vec3(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
    }
    
    public PlaceInfo(final BlockPos pos, final EnumFacing facing, final Vec3 hitVec) {
        this.pos = pos;
        this.facing = facing;
        this.hitVec = hitVec;
    }
    
    public void setHitVec(final Vec3 hitVec) {
        this.hitVec = hitVec;
    }
    
    public EnumFacing getFacing() {
        return this.facing;
    }
    
    public Vec3 getHitVec() {
        return this.hitVec;
    }
    
    public BlockPos getPos() {
        return this.pos;
    }
    
    /**
     * Checks five offsets in a fixed order, (0,-1,0), (0,0,1), (-1,0,0), (0,0,-1), (1,0,0), and
     * the first clickable one wins; (0,1,0) is never tried, and null means none matched. Each
     * facing is opposite to its offset, e.g. (0,0,1) pairs with NORTH, which points along negative
     * z.
     */
    public static PlaceInfo findFace(final BlockPos pos) {
        final BlockPos below = pos.func_177982_a(0, -1, 0);
        if (BlockUtils.isClickable(below)) {
            return new PlaceInfo(pos.func_177982_a(0, -1, 0), EnumFacing.UP);
        }
        final BlockPos south = pos.func_177982_a(0, 0, 1);
        if (BlockUtils.isClickable(south)) {
            return new PlaceInfo(pos.func_177982_a(0, 0, 1), EnumFacing.NORTH);
        }
        final BlockPos west = pos.func_177982_a(-1, 0, 0);
        if (BlockUtils.isClickable(west)) {
            return new PlaceInfo(pos.func_177982_a(-1, 0, 0), EnumFacing.EAST);
        }
        final BlockPos north = pos.func_177982_a(0, 0, -1);
        if (BlockUtils.isClickable(north)) {
            return new PlaceInfo(pos.func_177982_a(0, 0, -1), EnumFacing.SOUTH);
        }
        final BlockPos east = pos.func_177982_a(1, 0, 0);
        if (BlockUtils.isClickable(east)) {
            return new PlaceInfo(pos.func_177982_a(1, 0, 0), EnumFacing.WEST);
        }
        return null;
    }
    
    // Hashes the bytecode of VerifiedClass with SHA-1; a mismatch with the expected digest is printed.
    private static void verifyIntegrity() throws Throwable {
        try {
            final Class checkedClass = VerifiedClass.class;
            // Turns a name such as a.b.C into /a/b/C.class; a missing resource makes read throw
            // NullPointerException, which the catch prints.
            final String resourcePath = new StringBuilder().append("/").append(VerifiedClass.class.getName().replace('.', '/')).append(".class").toString();
            final InputStream resourceAsStream = checkedClass.getResourceAsStream(resourcePath);
            final byte[] buffer = new byte[1024];
            final MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int read;
            // read returns -1 only at end of stream, and a zero-length read adds nothing to the
            // digest.
            do {
                read = resourceAsStream.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            resourceAsStream.close();
            // Gives 40 uppercase hex characters, and equals is case-sensitive, so the constant
            // must stay uppercase.
            final String hash = DatatypeConverter.printHexBinary(digest.digest());
            if (!hash.equals("E2FFFB28280288D0FDDFE20CBA09CAF52324DC5E")) {
                // The catch below prints it, as it prints a missing resource or algorithm.
                throw new Throwable("njPemF");
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is rethrown unchanged and the declared return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
