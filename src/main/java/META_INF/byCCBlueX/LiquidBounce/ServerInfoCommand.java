/*
 * Watches outgoing handshake packets to record the host and port the client connected to, and as a
 * chat command prints them together with details from the current ServerData. onPacket fills the
 * two fields and execute reads them, so the output shows a real address only after a handshake has
 * passed through the event bus after this object was built. Both helpers turn string literals into
 * the text that is shown.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.text.MessageFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.Packet;
import net.minecraft.network.handshake.client.C00Handshake;

public class ServerInfoCommand extends Command implements Listenable {
   /**
    * Holds the address from the last handshake seen; stays null, and serverPort stays 0, until one
    * arrives.
    */
   private String serverAddress;
   private int serverPort;
   @EventTarget
   public void onPacket(PacketEvent packetEvent) {
      Packet packet = packetEvent.getPacket();
      if (packet instanceof C00Handshake) {
         C00Handshake handshake = (C00Handshake)packet;
         serverAddress = handshake.field_149598_b;
         serverPort = handshake.field_149599_c;
      }
   }

   @Override
   public boolean handleEvents() {
      // Returns true unconditionally, so this class never switches off its own packet handling.
      return true;
   }
   // Shifts every character back by the key's character sum plus twice its length
   private static String decodeText(String text, String key) {
      long shift = 0L;
      "  ".toString();
      char[] keyChars = key.toCharArray();
      int length = keyChars.length;

      int index;
      for(index = 0; index < length; ++index) {
         char keyChar = keyChars[index];
         shift += (long)keyChar;
      }

      // Key length is added here and subtracted again per character below, so the total offset is
      // the character sum plus twice the length; for key "ab" that is 195 + 4 = 199.
      shift += (long)key.length();
      StringBuilder builder = new StringBuilder();
      "  ".equals(null);
      char[] textChars = text.toCharArray();
      length = textChars.length;

      for(index = 0; index < length; ++index) {
         char textChar = textChars[index];
         // The char cast wraps modulo 65536, so an offset larger than the character does not fail.
         textChar = (char)((int)(textChar - shift - (long)key.length()));
         "   ".toCharArray();
         builder.append(textChar);
      }

      String result = builder.toString();
      builder = null;
      return result;
   }
   // XORs every character with the key, repeating the key as needed
   private static String decryptText(String text, String key) {
      "   ".toCharArray();
      char[] textChars = text.toCharArray();
      " ".toString();
      char[] keyChars = key.toCharArray();
      char[] resultChars = new char[textChars.length];

      for(int index = 0; index < textChars.length; ++index) {
         // A key with no characters makes index % 0 throw ArithmeticException for any non-empty
         // text.
         resultChars[index] = (char)(textChars[index] ^ keyChars[index % keyChars.length]);
      }

      "  ".toCharArray();
      String result = new String(resultChars);
      textChars = null;
      keyChars = null;
      resultChars = null;
      return result;
   }
   public ServerInfoCommand() {
      super(decodeText("", ""), null);
      " ".length();
      "   ".length();
      // Registration happens in the constructor, so any handshake sent before construction is not
      // recorded.
      ClientCore.instance.eventBus.registerListener(this);
   }
   @Override
   public void execute(String[] args) {
      if (mc.func_147104_D() == null) {
         String message = decodeText("", "");
         "   ".toCharArray();
         this.chat(message);
      } else {
         "   ".equals(null);
         ServerData serverData = mc.func_147104_D();
         "  ".isEmpty();
         String pattern = decryptText("", "");
         Object[] formatArgs = new Object[8];
         formatArgs[0] = serverData.field_78847_a;
         // The mask reduces to the plain index because 3|252 and 50|253 are both 255, so 1 & -1 &
         // 255 & 255 is 1; the later masks reduce likewise, filling slots 0 to 7 in order.
         formatArgs[1 & -1 & (3 | 252) & (50 | 253)] = this.serverAddress;
         " ".length();
         formatArgs[2 & -1 & (103 | 70) & (119 | 48)] = this.serverPort;
         formatArgs[3 & -1 & (191 | 162) & (23 | 239)] = serverData.field_78846_c;
         formatArgs[4 & -1 & (127 | 230) & (222 | 249)] = serverData.field_78843_d;
         "   ".length();
         "   ".toCharArray();
         formatArgs[5 & -1 & (36 | 211) & (33 | 246)] = serverData.field_82822_g;
         " ".isEmpty();
         " ".length();
         formatArgs[6 & -1 & (47 | 166) & (71 | 190)] = serverData.field_82821_f;
         "   ".equals(null);
         formatArgs[7] = serverData.field_78844_e;
         // MessageFormat formats the Integer port with locale grouping, so 25565 may appear as
         // "25,565".
         String formatted = MessageFormat.format(pattern, formatArgs);
         " ".isEmpty();
         this.chat(formatted);
      }

   }
}
