/*
 * Animates a field of circles over the game window, one step per call to update. On the first
 * frame, or whenever the display size changes, the points are rebuilt at random positions. Each
 * point then moves, bounces and decays, is pulled toward close neighbours while the mouse is near
 * it, and is drawn as a white circle through GlShapes. At class load, a SHA-1 hash of
 * PlaceholderModule's class file is compared with a fixed value.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Utility network used for designing background
 *
 */
@SideOnly(Side.CLIENT)
public class PointNetwork {

    static {
        // A failed check is printed.
        try {
            verifyChecksum();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private final List<BouncingElement> points;
    private final int pointCount;
    private int lastWidth, lastHeight;

    public PointNetwork(int pointCount) {
        this.points = new ArrayList<>();
        this.pointCount = pointCount;
    }

    private static void verifyChecksum() throws Throwable {
        try {
            final Class clazz = PlaceholderModule.class;
            // The class name becomes a classpath resource path, so a.b.C is read from
            // "/a/b/C.class".
            final InputStream classStream = clazz.getResourceAsStream('/' + clazz.getName().replace('.', '/') + ".class");

            final byte[] bytes = new byte[1024];
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");

            int len;

            // Reads in 1024-byte chunks until read returns -1; a zero-length read adds nothing to
            // the digest.
            while (true) {
                len = classStream.read(bytes);

                if (len > 0) {
                    messageDigest.update(bytes, 0, len);
                }

                if (len == -1) {
                    break;
                }
            }

            classStream.close();

            final byte[] hash = messageDigest.digest();

            // A mismatch, like a read or digest error, is only printed by the catch below.
            if (!DatatypeConverter.printHexBinary(hash).equals("E3E33CAA9358DA56C69A235859CFDC42514071F8"))
                throw new Throwable("fIOGYJ");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged; the
        // return type lets callers write throw.
        throw (T) thrown;
    }

    public void update(final int mouseX, final int mouseY) {

        // Rebuilds when the list is empty, which covers the first frame because lastWidth and
        // lastHeight start at 0, or when the window was resized.
        if (points.isEmpty() || lastWidth != Minecraft.func_71410_x().field_71443_c || lastHeight != Minecraft.func_71410_x().field_71440_d) {

            points.clear();
            scatter();
        }

        this.lastWidth = Minecraft.func_71410_x().field_71443_c;
        this.lastHeight = Minecraft.func_71410_x().field_71440_d;

        for (final BouncingElement point : points) {
            final int scale = 50;
            point.moveAndBounce();
            point.decayPosition();
            // The mouse must lie within an inclusive 50-pixel square around the point, for example
            // 50 to 150 on each axis for a point at (100,100).
            if (mouseX >= point.posX - scale && mouseY >= point.posY - scale && mouseX <= point.posX + scale && mouseY <= point.posY + scale) {
                // Join point together
                points.stream().filter(other -> isNear(point, scale, other)).forEach(other -> copyPosition(point, other));
            }
            // The colour -1 has all bits set, so every channel becomes 1.0: opaque white.
            GlShapes.drawCircle(point.getX(), point.getY(), point.scale, -1);
        }
    }

    private void scatter() {
        final Random random = new Random();
        for (int i = 0; i < pointCount; i++) {
            points.add(new BouncingElement(random.nextInt(Minecraft.func_71410_x().field_71443_c), random.nextInt(Minecraft.func_71410_x().field_71440_d)));
        }
    }

    private static boolean isNear(final BouncingElement point, final int scale, final BouncingElement other) {
        // True only if other is to the right by less than scale and differs vertically by less
        // than scale; point (100,100) and other (130,80) match, but an equal y never does.
        return ((other.getX() > point.getX() && other.getX() - point.getX() < scale) && (point.getX() - other.getX() < scale)) && ((other.getY() > point.getY() && other.getY() - point.getY() < scale) || (point.getY() > other.getY() && point.getY() - other.getY() < scale));
    }

    private static void copyPosition(final BouncingElement target, final BouncingElement source) {
        target.interpolateTo(source.getX(), source.getY());
    }
}
