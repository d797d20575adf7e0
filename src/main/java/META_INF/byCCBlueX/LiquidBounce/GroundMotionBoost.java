package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.util.MathHelper;

 public class GroundMotionBoost extends SpeedModeBase
 {
   private int tickCounter;
   private static String[] decryptedStrings;
   private static String[] encryptedParts;
   
   static
   {
     try
     {
       verifyIntegrity();
       // The encrypted name and its key are stored in this class's source file attribute
       StackTraceElement element = new Exception().getStackTrace()[0];
       String fileName = element.getFileName();
       encryptedParts = StringTable.split(fileName, "\u205f", 2);
       decryptedStrings = new String[1];
       decryptStrings();
       reverseStrings();
     }
     catch (Throwable thrown)
     {
       throw rethrow(thrown);
     }
   }
   
   private static String xorDecrypt(String data, String key)
     throws ClassNotFoundException, RuntimeException, ClassCastException
   {
     char[] dataChars = data.toCharArray();
     char[] keyChars = key.toCharArray();
     char[] result = new char[dataChars.length];
     for (int i = 0; i < dataChars.length; i++) {
       result[i] = (char) (dataChars[i] ^ keyChars[i % keyChars.length]);
     }
     return new String(result);
   }
   
   public GroundMotionBoost()
     throws RuntimeException, IndexOutOfBoundsException, IOException, IllegalStateException, ClassCastException, ClassNotFoundException, Exception, Throwable
   {
     super(decryptedStrings[0]);
   }
   
   @Override
   public void onMotion(MoveEvent event) throws IndexOutOfBoundsException, IOException, ClassCastException, Exception {
     if (MovementUtils.isMoving() && !mc.field_71439_g.field_71158_b.field_78901_c) {
       if (this.tickCounter >= 10) {
         // Stop the player after a run of boosted ticks
         if (mc.field_71439_g.field_70122_E) {
           mc.field_71439_g.field_70159_w = 0.0D;
           mc.field_71439_g.field_70179_y = 0.0D;
           this.tickCounter = 0;
         }
         return;
       }
       if (mc.field_71439_g.field_70122_E && mc.field_71474_y.field_74351_w.func_151470_d()) {
         float direction = mc.field_71439_g.field_70177_z * 0.017453292F;
         
         mc.field_71439_g.field_70159_w -= MathHelper.func_76126_a(direction) * 0.145F;
         mc.field_71439_g.field_70179_y += MathHelper.func_76134_b(direction) * 0.145F;
         event.setX(mc.field_71439_g.field_70159_w);
         event.setY(0.005D);
         event.setZ(mc.field_71439_g.field_70179_y);
         this.tickCounter += 1;
       }
     }
   }
   
   @Override
   public void onEnable() throws RuntimeException, IOException, IllegalArgumentException {
   }
   
   @Override
   public void onDisable() throws ClassNotFoundException, IOException, RuntimeException, Throwable {
   }
   
   private static void decryptStrings()
     throws Exception, IllegalArgumentException, Throwable, ClassNotFoundException, IndexOutOfBoundsException
   {
     String[] target = decryptedStrings;
     String data = encryptedParts[0];
     encryptedParts[0] = null;
     String key = encryptedParts[1];
     encryptedParts[1] = null;
     target[0] = xorDecrypt(data, key);
   }
   
   public static void reverseStrings()
     throws ClassNotFoundException, IndexOutOfBoundsException, RuntimeException, IllegalArgumentException
   {
     String[] reversed = new String[decryptedStrings.length];
     int index = 0;
     for (int i = decryptedStrings.length - 1; i >= 0; i--) {
       reversed[index] = decryptedStrings[i];
       index++;
     }
     decryptedStrings = reversed;
   }
   
   // Compares the SHA-1 of VerifiedClass's bytecode with the expected hash
   private static void verifyIntegrity()
     throws Exception, IllegalArgumentException, ClassCastException, RuntimeException, IllegalStateException, IOException, ClassNotFoundException
   {
     try
     {
       try
       {
         Class<?> checkedClass = VerifiedClass.class;
         String resourcePath = "/" + VerifiedClass.class.getName().replace('.', '/') + ".class";
         InputStream resourceAsStream = checkedClass.getResourceAsStream(resourcePath);
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");
         int read;
         do {
           read = resourceAsStream.read(buffer);
           if (read > 0) {
             digest.update(buffer, 0, read);
           }
         } while (read != -1);
         resourceAsStream.close();
         String hash = DatatypeConverter.printHexBinary(digest.digest());
         if (!hash.equals("7032D2D7DAAC1D22EB57E730BDD81E180DCF240A")) {
           throw new Throwable("yvsVfcz");
         }
       }
       catch (Throwable e)
       {
         e.printStackTrace();
       }
     }
     catch (Throwable thrown)
     {
       throw rethrow(thrown);
     }
   }
   
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
     throw (T) thrown;
   }
 }
