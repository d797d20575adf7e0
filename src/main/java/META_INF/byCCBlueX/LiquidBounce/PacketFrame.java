package META_INF.byCCBlueX.LiquidBounce;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * One frame of the client's socket connections: its type and its JSON body. On the wire a frame is its type's index and
 * its body's length (both little-endian ints), then the body.
 */
public class PacketFrame {
    private final FrameType type;
    private final FrameBody body;

    public PacketFrame(FrameType type, FrameBody body) {
        this.type = type;
        this.body = body;
    }

    public FrameType getType() {
        return this.type;
    }

    public FrameBody getBody() {
        return this.body;
    }

    public byte[] toBytes() {
        byte[] data = this.body.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocate(data.length + 8);
        buffer.putInt(Integer.reverseBytes(this.type.ordinal()));
        buffer.putInt(Integer.reverseBytes(data.length));
        buffer.put(data);
        return buffer.array();
    }

    @Override
    public String toString() {
        return "Frame [" + this.type + "] " + this.body;
    }

    public enum FrameType {
        HANDSHAKE, FRAME, CLOSE
    }
}
