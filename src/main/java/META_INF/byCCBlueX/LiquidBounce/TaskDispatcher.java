/*
 * Routes packet frames and text messages to two optional callbacks fixed at construction. Either
 * callback may be null, in which case dispatchEvent or sendMessage does nothing. hasNoHandlers is
 * true only when both are null. The deprecated constructors wrap a Runnable as a frame handler
 * that ignores the frame. On first initialization, the class also hashes the class file of
 * DispatcherIntegrityTarget against a stored SHA-1 value.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.function.Consumer;

import javax.xml.bind.DatatypeConverter;

public class TaskDispatcher {

    static {
        // Runs when the class is first initialized. A digest mismatch is printed.
        try {
            checkClassDigest();
        } catch (Throwable e) {
            // Lets a checked Throwable escape the static initializer; the JVM wraps any non-Error
            // in ExceptionInInitializerError.
            throw rethrow(e);
        }
    }

    /**
     * Both handlers are final and may be null; only the two-argument Consumer constructor sets
     * them, and every other constructor delegates to it.
     */
    private final Consumer<PacketFrame> eventHandler;
    private final Consumer<String> messageHandler;

    public boolean hasNoHandlers() {
        return this.eventHandler == null && this.messageHandler == null;
    }

    public void dispatchEvent(final PacketFrame frame) {
        if (this.eventHandler != null) {
            this.eventHandler.accept(frame);
        }

    }

    public void sendMessage(final String message) {
        if (this.messageHandler != null) {
            this.messageHandler.accept(message);
        }

    }

    public TaskDispatcher() {
        // The cast selects the Consumer overload, since a bare null would match both two-argument
        // constructors.
        this((Consumer<PacketFrame>) null, null);
    }

    @Deprecated
    public TaskDispatcher(final Runnable runnable) {
        // Each dispatchEvent runs the Runnable again; the frame itself is discarded.
        this(frame -> runWithEvent(runnable, frame), null);
    }

    @Deprecated
    public TaskDispatcher(final Runnable runnable, final Consumer<String> messageHandler) {
        this((Consumer<PacketFrame>) frame -> runOnce(runnable, frame), messageHandler);
    }

    public TaskDispatcher(final Consumer<PacketFrame> eventHandler) {
        this(eventHandler, null);
    }

    public TaskDispatcher(final Consumer<PacketFrame> eventHandler, final Consumer<String> messageHandler) {
        // Initialize fields
        this.eventHandler = eventHandler;
        this.messageHandler = messageHandler;
    }

    private static void runOnce(Runnable runnable, PacketFrame frame) {
        runnable.run();
    }

    private static void runWithEvent(Runnable runnable, PacketFrame frame) {
        runnable.run();
    }

    // Compares the SHA-1 of the class file with the expected value
    private static void checkClassDigest() throws Throwable {
        try {
            // Any missing resource leaves the stream null, so the read below throws into the
            // catch.
            InputStream stream = DispatcherIntegrityTarget.class.getResourceAsStream(
                    "/" + DispatcherIntegrityTarget.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            int read;
            do {
                read = stream.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);

            stream.close();
            String t = DatatypeConverter.printHexBinary(digest.digest());
            // The uppercase hex digest must match exactly. A mismatch, a read error or a hashing
            // error ends in the catch, which only prints it, so initialization continues.
            if (!t.equals("D96C3D80624D1B508CE52C5050BF36CFA36143FA")) {
                // Printed by the catch below, like read or hashing errors.
                throw new Throwable("OtBvey");
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
