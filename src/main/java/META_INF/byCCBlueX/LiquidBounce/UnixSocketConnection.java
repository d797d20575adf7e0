/*
 * Carries text frames over a local Unix-domain socket. The constructor connects to a filesystem
 * path, readPacket polls until bytes arrive and then parses an 8-byte header and a text body,
 * write sends raw bytes, and disconnect sends a close frame before closing the socket. The state
 * field, shared with the base class, ties these together. The static initializer fills the
 * three-entry text table before any instance method can use it.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;

import org.newsclub.net.unix.AFUNIXSocket;
import org.newsclub.net.unix.AFUNIXSocketAddress;

public class UnixSocketConnection extends BaseConnection {
   private static final LogSink logger;
   private final AFUNIXSocket socket;
   private static String[] strings;
   private static String[] encodedParts;

   /**
    * XORs each char with the key, cycling through the key; with a 3-char key, index 4 uses key[1].
    * An empty key makes the modulo throw ArithmeticException.
    */
   private static String xorDecode(String textEnc, String keyText) throws ClassCastException {
      char[] encText = textEnc.toCharArray();
      char[] key = keyText.toCharArray();
      char[] output = new char[encText.length];

      for(int i = 0; i < encText.length; ++i) {
         output[i] = (char)(encText[i] ^ key[i % key.length]);
      }

      return new String(output);
   }

   @Override
   public PacketFrame readPacket() throws IOException, InvalidFormatException {
      InputStream is = this.socket.getInputStream();

      // Polls every 50 ms while nothing is readable and the state is CONNECTED; a closed peer
      // switches the state to DISCONNECTED, which ends the loop. Interrupts are swallowed, so the
      // wait goes on.
      while(is.available() == 0 && this.state == ConnectionState.CONNECTED) {
         if (this.socket.checkConnectionClosed()) {
            this.state = ConnectionState.DISCONNECTED;
         }
         try {
            Thread.sleep(50L);
         } catch (InterruptedException ignored) {
         }
      }

      if (this.state == ConnectionState.DISCONNECTED) {
         throw new IOException(strings[0]);
      } else if (this.state == ConnectionState.CLOSED) {
         return new PacketFrame(PacketFrame.FrameType.CLOSE, null);
      } else {
         // Header: frame type and body length, both little-endian ints
         byte[] rawFrame = new byte[8];
         new DataInputStream(is).readFully(rawFrame);
         ByteBuffer bb = ByteBuffer.wrap(rawFrame);
         PacketFrame.FrameType[] frameTypes = PacketFrame.FrameType.values();
         // ByteBuffer reads big-endian, so reverseBytes yields the little-endian value; bytes 01
         // 00 00 00 give 1.
         int typeIndex = Integer.reverseBytes(bb.getInt());
         // The wire value is an ordinal of the enum, so the order of its constants is part of the
         // format.
         if (typeIndex < 0 || typeIndex >= frameTypes.length) {
            throw new IOException("Invalid frame type: " + typeIndex);
         }
         PacketFrame.FrameType frameType = frameTypes[typeIndex];
         int len = Integer.reverseBytes(bb.getInt());
         // Zero gives an empty body; a negative length is rejected before any allocation.
         if (len < 0) {
            throw new IOException("Invalid frame length: " + len);
         }
         rawFrame = new byte[len];
         new DataInputStream(is).readFully(rawFrame);
         // Decodes with the platform default charset.
         String raw = new String(rawFrame);
         PacketFrame frame = new PacketFrame(frameType, new FrameBody(raw));
         logger.log(String.format(strings[1], frame.toString()));
         if (this.packetListener != null) {
            this.packetListener.onPacket(this.client, frame);
         }

         return frame;
      }
   }

   UnixSocketConnection(SocketClient client, HashMap<String, TaskDispatcher> taskMap, String path) throws IOException {
      super(client, taskMap);
      // The socket is closed if connect fails, so a failed constructor holds no open socket.
      this.socket = AFUNIXSocket.newInstance();
      try {
         this.socket.connect(new AFUNIXSocketAddress(new File(path)));
      } catch (IOException e) {
         this.socket.close();
         throw e;
      }
   }

   @Override
   public void disconnect() throws IOException {
      logger.log(strings[2]);
      // The close frame goes out before the state changes and the socket closes, since a closed
      // socket can no longer send it.
      this.sendPacket(PacketFrame.FrameType.CLOSE, new FrameBody(), null);
      this.state = ConnectionState.CLOSED;
      this.socket.close();
   }

   @Override
   public void write(byte[] data) throws IOException {
      // Writes the bytes as given, with no framing or flush.
      OutputStream os = this.socket.getOutputStream();
      os.write(data);
   }

   /**
    * Same cycling XOR as xorDecode, but takes any CharSequence.
    */
   private static String xorDecodeSequence(CharSequence textEnc, CharSequence keyText) throws Throwable, ClassNotFoundException, ClassCastException, Exception {
      char[] encText = textEnc.toString().toCharArray();
      char[] key = keyText.toString().toCharArray();
      char[] output = new char[encText.length];

      for(int i = 0; i < encText.length; ++i) {
         output[i] = (char)(encText[i] ^ key[i % key.length]);
      }

      return new String(output);
   }

   static {
      try {
         strings = new String[3];
         // The encoded texts and keys are carried in the source file name
         String strEncoded = (new Exception()).getStackTrace()[0].getFileName();
         // Yields six parts: three pairs of encoded text and key.
         encodedParts = StringTable.split(strEncoded, "\u205f", 6);
         decodeStrings();
         logger = LoggerFactory.getLogger(UnixSocketConnection.class);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   private static void decodeStrings() throws Exception, RuntimeException, IllegalStateException {
      try {
         strings[0] = xorDecodeSequence(encodedParts[0], encodedParts[1]);
         // Each pair is cleared once decoded.
         encodedParts[0] = null;
         encodedParts[1] = null;
         strings[1] = xorDecode(encodedParts[2], encodedParts[3]);
         encodedParts[2] = null;
         encodedParts[3] = null;
         strings[2] = xorDecodeSequence(encodedParts[4], encodedParts[5]);
         encodedParts[4] = null;
         encodedParts[5] = null;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable without it having to be declared
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so any throwable passes unchecked; the return type lets callers write
      // throw.
      throw (T) thrown;
   }
}
