package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class LoopThread {

    static {
        try {
            verifyChecksum();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    private final Runnable task;
    private final String threadName;
    private volatile boolean running;
    public LoopThread(final Runnable task, final String threadName) throws ClassCastException, IllegalArgumentException, IndexOutOfBoundsException, RuntimeException {
        this.task = task;
        this.threadName = threadName;
    }
    private static void verifyChecksum() throws IllegalStateException, ClassNotFoundException, IndexOutOfBoundsException, IllegalArgumentException {
        try {
            try {
                final InputStream stream = FontEntry.class.getResourceAsStream("/" + FontEntry.class.getName().replace('.', '/') + ".class");
                int read;
                final byte[] buffer = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                do {
                    read = stream.read(buffer);
                    if (read > 0)
                        digest.update(buffer, 0, read);
                } while (read != -1);

                stream.close();
                if (!DatatypeConverter.printHexBinary(digest.digest()).equals("7172AD3995A624F3424AFA01606E339193096DAB")) {
                    throw new Throwable("JNc");
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void start() throws IllegalArgumentException, IndexOutOfBoundsException, IllegalStateException {
        if (!this.running) {
            this.running = true;
            new Thread(this::runLoop, this.threadName).start();
        }
    }

    public void stop() throws IllegalArgumentException, ClassCastException {
        if (this.running) {
            this.running = false;
        }
    }

    private void runLoop() {
        while (this.running) {
            this.task.run();
        }
    }

    public boolean isRunning() throws IllegalStateException, IllegalArgumentException, RuntimeException, IndexOutOfBoundsException, ClassCastException {
        return this.running;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
