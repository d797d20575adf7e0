package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.util.HashMap;

/**
 * The client of a socket connection: it opens the connection on a socket path and reads its frames on a thread of its
 * own. A frame that answers one sent with a dispatcher (its nonce is in the task map) goes to that dispatcher; the
 * connection hands every frame to the listener.
 */
public class SocketClient {
    private final HashMap<String, TaskDispatcher> taskMap = new HashMap<>();
    private BaseConnection connection;

    public void connect(final String path, final BaseConnection.FrameListener listener) throws IOException {
        this.connection = new UnixSocketConnection(this, this.taskMap, path);
        this.connection.setPacketListener(listener);
        new Thread(this::readFrames, "Socket reader").start();
    }

    public void sendPacket(final PacketFrame.FrameType type, final FrameBody body, final TaskDispatcher dispatcher) throws IOException {
        synchronized (this.taskMap) {
            this.connection.sendPacket(type, body, dispatcher);
        }
    }

    public void close() throws IOException {
        this.connection.disconnect();
    }

    private void readFrames() {
        try {
            while (this.connection.getState() == ConnectionState.CONNECTED) {
                try {
                    final PacketFrame frame = this.connection.readPacket();
                    final String nonce = frame.getBody() == null ? null : frame.getBody().get("nonce");
                    synchronized (this.taskMap) {
                        final TaskDispatcher dispatcher = this.taskMap.get(nonce);
                        if (dispatcher != null) {
                            dispatcher.dispatchEvent(frame);
                            this.taskMap.remove(nonce);
                        }
                    }
                } catch (final InvalidFormatException exception) {
                    ClientLogger.getLogger().error("Frame skipped", exception);
                }
            }
        } catch (final IOException exception) {
            ClientLogger.getLogger().info("Socket connection ended: " + exception);
        }
    }
}
