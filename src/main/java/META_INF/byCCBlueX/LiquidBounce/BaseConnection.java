package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

/**
 * A frame connection of the client. Subclasses carry the bytes; a frame sent with a dispatcher is tagged with a nonce,
 * under which the dispatcher waits in the client's task map for the reply.
 */
public abstract class BaseConnection {
    protected final SocketClient client;
    protected final HashMap<String, TaskDispatcher> taskMap;
    protected volatile ConnectionState state = ConnectionState.CONNECTED;
    protected FrameListener packetListener;

    protected BaseConnection(SocketClient client, HashMap<String, TaskDispatcher> taskMap) {
        this.client = client;
        this.taskMap = taskMap;
    }

    public abstract PacketFrame readPacket() throws IOException, InvalidFormatException;

    public abstract void write(byte[] data) throws IOException;

    public abstract void disconnect() throws IOException;

    public void sendPacket(PacketFrame.FrameType type, FrameBody body, TaskDispatcher dispatcher) throws IOException {
        if (dispatcher != null && !dispatcher.hasNoHandlers()) {
            String nonce = UUID.randomUUID().toString();
            body.put("nonce", nonce);
            this.taskMap.put(nonce, dispatcher);
        }
        this.write(new PacketFrame(type, body).toBytes());
    }

    public void setPacketListener(FrameListener packetListener) {
        this.packetListener = packetListener;
    }

    public ConnectionState getState() {
        return this.state;
    }

    /** Told of every frame the connection reads. */
    public interface FrameListener {
        void onPacket(SocketClient client, PacketFrame frame);
    }
}
