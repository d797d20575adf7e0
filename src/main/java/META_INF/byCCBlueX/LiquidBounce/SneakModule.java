package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import net.minecraft.network.play.client.C0BPacketEntityAction.Action;

@ModuleInfo(name = "\ue3a1\ue3bc\ue3b3\ue3af\ue3b9", description = "\u71e6\u721a\u7219\u7214\u7212\u7206\u7219\u720e\u7208\u7206\u7211\u7211\u721e\u71c5\u7218\u7213\u720a\u7206\u7210\u7218\u71c5\u7206\u7211\u7211\u71c5\u7219\u720d\u720a\u71c5\u7219\u720e\u7212\u720a\u71d3", category = ModuleCategory.MOVEMENT)
public class SneakModule extends Module {
   private static String[] decodedStrings;
   private static String[] encodedStrings;
   public final ListValue modeValue = new ListValue(
      decodedStrings[0],
      new String[]{decodedStrings[1], decodedStrings[2], decodedStrings[3], decodedStrings[4]},
      decodedStrings[5]
   );
   public final BooleanValue stopWhileMovingValue = new BooleanValue(decodedStrings[6], false);
   private boolean sneakActive;

   @EventTarget
   public void onMotion(MotionEvent event) {
      if (this.stopWhileMovingValue.getValue() && MovementUtils.isMoving()) {
         if (this.sneakActive) {
            this.onDisable();
            this.sneakActive = false;
         }
      } else {
         this.sneakActive = true;
         byte modeIndex = -1;
         switch(this.modeValue.getValue().toLowerCase().hashCode()) {
            case 102851513:
               modeIndex = 0;
               break;
            case 518567306:
               modeIndex = 2;
               break;
            case -889473228:
               modeIndex = 1;
         }

         switch(modeIndex) {
            case 0:
               mc.field_71474_y.field_74311_E.field_74513_e = true;
               return;
            case 1:
               switch(event.getEventState()) {
                  case PRE:
                     if (!MovementUtils.isMoving()) {
                        return;
                     }

                     mc.func_147114_u().func_147297_a(new C0BPacketEntityAction(mc.field_71439_g, Action.START_SNEAKING));
                     mc.func_147114_u().func_147297_a(new C0BPacketEntityAction(mc.field_71439_g, Action.STOP_SNEAKING));
                     break;
                  case POST:
                     mc.func_147114_u().func_147297_a(new C0BPacketEntityAction(mc.field_71439_g, Action.STOP_SNEAKING));
                     mc.func_147114_u().func_147297_a(new C0BPacketEntityAction(mc.field_71439_g, Action.START_SNEAKING));
               }
               break;
            case 2:
               if (event.getEventState() == EventState.PRE) {
                  return;
               }

               mc.func_147114_u().func_147297_a(new C0BPacketEntityAction(mc.field_71439_g, Action.START_SNEAKING));
         }
      }
   }

   public SneakModule() {
   }

   @Override
   public void onEnable() {
      if (mc.field_71439_g != null) {
         if (decodedStrings[7].equalsIgnoreCase(this.modeValue.getValue())) {
            mc.func_147114_u().func_147297_a(new C0BPacketEntityAction(mc.field_71439_g, Action.START_SNEAKING));
         }

      }
   }

   @Override
   public void onDisable() {
      if (mc.field_71439_g != null) {
         byte modeIndex = -1;
         switch(this.modeValue.getValue().toLowerCase().hashCode()) {
            case 102851513:
               modeIndex = 0;
               break;
            case 233102203:
               modeIndex = 1;
               break;
            case 518567306:
               modeIndex = 3;
               break;
            case -889473228:
               modeIndex = 2;
         }

         switch(modeIndex) {
            case 0:
               if (!GameSettings.func_100015_a(mc.field_71474_y.field_74311_E)) {
                  mc.field_71474_y.field_74311_E.field_74513_e = false;
               }
               break;
            case 1:
            case 2:
            case 3:
               mc.func_147114_u().func_147297_a(new C0BPacketEntityAction(mc.field_71439_g, Action.STOP_SNEAKING));
               break;
            default:
               break;
         }

         super.onDisable();
      }
   }

   private static void decodeStrings() {
      String encoded0 = encodedStrings[0];
      encodedStrings[0] = null;
      String key0 = encodedStrings[1];
      encodedStrings[1] = null;
      decodedStrings[7] = decodeByCharSum(encoded0, key0);
      String encoded1 = encodedStrings[2];
      encodedStrings[2] = null;
      String key1 = encodedStrings[3];
      encodedStrings[3] = null;
      decodedStrings[6] = xorDecode(encoded1, key1);
      String encoded2 = encodedStrings[4];
      encodedStrings[4] = null;
      String key2 = encodedStrings[5];
      encodedStrings[5] = null;
      decodedStrings[5] = xorStrings(encoded2, key2);
      String encoded3 = encodedStrings[6];
      encodedStrings[6] = null;
      String key3 = encodedStrings[7];
      encodedStrings[7] = null;
      decodedStrings[4] = decodeByCharSum(encoded3, key3);
      String encoded4 = encodedStrings[8];
      encodedStrings[8] = null;
      String key4 = encodedStrings[9];
      encodedStrings[9] = null;
      decodedStrings[3] = xorStrings(encoded4, key4);
      String encoded5 = encodedStrings[10];
      encodedStrings[10] = null;
      String key5 = encodedStrings[11];
      encodedStrings[11] = null;
      decodedStrings[2] = xorStrings(encoded5, key5);
      String encoded6 = encodedStrings[12];
      encodedStrings[12] = null;
      String key6 = encodedStrings[13];
      encodedStrings[13] = null;
      decodedStrings[1] = xorStrings(encoded6, key6);
      String encoded7 = encodedStrings[14];
      encodedStrings[14] = null;
      String key7 = encodedStrings[15];
      encodedStrings[15] = null;
      decodedStrings[0] = xorDecode(encoded7, key7);
   }

   // shifts every character down by the sum of the key's characters plus twice the key length
   private static String decodeByCharSum(String string, String key) {
      long keySum = 0L;
      char[] chars2 = key.toCharArray();
      int len2 = chars2.length;

      for(int i2 = 0; i2 < len2; ++i2) {
         char charkey = chars2[i2];
         keySum += (long) charkey;
      }

      keySum = keySum + key.length();
      StringBuilder sb = new StringBuilder();
      char[] chars3 = string.toCharArray();
      int len3 = chars3.length;

      for(int i3 = 0; i3 < len3; ++i3) {
         char c2 = chars3[i3];
         char realChar = (char)((int)(c2 - keySum - key.length()));
         sb.append(realChar);
      }

      return sb.toString();
   }

   private static String xorDecode(String toDecode, String key) {
      char[] chars1 = toDecode.toCharArray();
      char[] keyChars = key.toCharArray();
      char[] result = new char[chars1.length];

      for(int i = 0; i < chars1.length; ++i) {
         result[i] = (char)(chars1[i] ^ keyChars[i % keyChars.length]);
      }

      return new String(result);
   }

   private static String xorStrings(CharSequence firstSequence, CharSequence secondSequence) {
      char[] chars1 = firstSequence.toString().toCharArray();
      char[] chars2 = secondSequence.toString().toCharArray();
      char[] result = new char[chars1.length];

      for(int i = 0; i < chars1.length; ++i) {
         result[i] = (char)(chars1[i] ^ chars2[i % chars2.length]);
      }

      return new String(result);
   }

   private static void checkIntegrity() throws Throwable {
      try {
         InputStream inputStream = IntegrityGuard2.class.getResourceAsStream("/" + IntegrityGuard2.class.getName().replace('.', '/') + ".class");
         byte[] byteBuffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");

         int bytesRead;
         do {
            bytesRead = inputStream.read(byteBuffer);
            if (bytesRead > 0) {
               digest.update(byteBuffer, 0, bytesRead);
            }
         } while(bytesRead != -1);

         inputStream.close();
         byte[] hashBytes = digest.digest();
         String hashStr = DatatypeConverter.printHexBinary(hashBytes);
         if (!hashStr.equals("023EF97934618BD158B972418C70F96FF644ED92")) {
            throw new Throwable("HJomF");
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   static {
      try {
         checkIntegrity();
      } catch (Throwable t) {
         throw new ExceptionInInitializerError(t);
      }
      // the encoded strings are carried in the source file name of this class
      encodedStrings = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 16);
      decodedStrings = new String[8];
      decodeStrings();
      reverseDecodedStrings();
   }

   public static void reverseDecodedStrings() {
      String[] reversedArray = new String[decodedStrings.length];
      int index = 0;

      for(int i = decodedStrings.length - 1; i >= 0; --i) {
         reversedArray[index] = decodedStrings[i];
         ++index;
      }

      decodedStrings = reversedArray;
   }
}
