/*
 * Builds colors that cycle through the whole hue circle over time, at full saturation and
 * brightness. Each overload either fixes the time offset at 400000 or converts the alpha it is
 * given, then ends in rainbow(long, float) or rainbow(long). Those two methods take the hue from
 * System.nanoTime(), so repeated calls return a moving color. When the class loads, a static check
 * hashes ColorHashTarget's class file once.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public final class RainbowColors {
	
	// Compares the SHA-1 of ColorHashTarget's class file with the expected value; a mismatch is only printed.
	private static void verifyClassHash() throws Exception, ClassCastException, IOException, IndexOutOfBoundsException, IllegalArgumentException {
		try {
			try {
				final Class<? extends ColorHashTarget> clazz = ColorHashTarget.class;
				// A name such as a.b.C becomes /a/b/C.class. The leading slash makes the lookup
				// start at the classpath root instead of the class's own package.
				final String resourceRequestBundle = ("/") + clazz.getName().replace('.', '/') + (".class");
				final InputStream inputStream = clazz.getResourceAsStream(resourceRequestBundle);
				final byte[] readBuffer = new byte[1024];
				final MessageDigest digest = MessageDigest.getInstance("SHA-1");
				int readLen; 
				// Reads until read returns -1. A read of zero bytes skips the update but keeps
				// looping.
				do {
					readLen = inputStream.read(readBuffer);
					if (readLen > 0) digest.update(readBuffer, 0, readLen);
				} while (readLen != -1);
				inputStream.close();
				// A mismatch, a missing resource or a read error is only printed and does not stop
				// loading.
				if (!DatatypeConverter.printHexBinary(digest.digest()).equals("02A50FEF29AD502CAC92D57F6E4DBFB7355066B0")) throw new Throwable("JwxQPKDgmv"); 
			} catch (Throwable e) { e.printStackTrace(); }
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}
	
	static {
		try {
			// Runs once, before any rainbow method can return.
			verifyClassHash();
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}
	

	   public RainbowColors() throws IOException, ClassNotFoundException, IllegalStateException, Exception, IndexOutOfBoundsException, ClassCastException {

	   }



      /**
       * The target declares Throwable, so any failure is passed through rethrow$ unchanged rather
       * than being wrapped.
       */
      public static Color rainbow(float alpha) throws IndexOutOfBoundsException, IllegalStateException {
      try {
         return rainbow(400000L, alpha);
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   /**
    * The alpha is scaled from 0..255 to 0..1, so 128 becomes about 0.502. A value outside 0..255
    * gives an alpha outside 0..1, which the float Color constructor rejects with
    * IllegalArgumentException.
    */
   public static Color rainbow(long time, int alpha) throws RuntimeException, ClassCastException {
      try {
         return rainbow(time, (float)alpha / 255.0F);
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   public static Color rainbow(long time, float alpha) throws Exception, Throwable, IndexOutOfBoundsException, ClassNotFoundException {
      // One full hue cycle takes 1e10 ns, which is 10 seconds. For example, 2.5e10 ns gives 2.5,
      // and % 1 leaves 0.5.
      float hue = (float)(System.nanoTime() + time) / 1.0E10F % 1.0F;
      int rgb = Color.HSBtoRGB(hue, 1.0F, 1.0F);
      Color color = new Color(rgb);
      // Turns each 0..255 channel back into 0..1 for the float constructor. That constructor takes
      // the caller's alpha instead of the opaque alpha from HSBtoRGB.
      float r = (float)color.getRed() / 255.0F * 1.0F;
      float g = (float)color.getGreen() / 255.0F * 1.0F;
      float b = (float)color.getBlue() / 255.0F * 1.0F;
      return new Color(r, g, b, alpha);
   }

   public static Color rainbow(int alpha) throws Throwable, IOException, IndexOutOfBoundsException, Exception, IllegalStateException, ClassCastException, ClassNotFoundException {
      // The (long, int) overload maps 0..255 onto 0..1
      return rainbow(400000L, alpha);
   }

   /**
    * The literal is a long, so this call resolves to rainbow(long), not rainbow(int).
    */
   public static Color rainbow() throws IndexOutOfBoundsException, RuntimeException, IllegalStateException {
      return rainbow(400000L);
   }

   public static Color rainbow(long time) throws IllegalArgumentException, IndexOutOfBoundsException, ClassCastException, IllegalStateException {
      float hue = (float)(System.nanoTime() + time) / 1.0E10F % 1.0F;
      int rgb = Color.HSBtoRGB(hue, 1.0F, 1.0F);
      Color color = new Color(rgb);
      float r = (float)color.getRed() / 255.0F * 1.0F;
      float g = (float)color.getGreen() / 255.0F * 1.0F;
      float b = (float)color.getBlue() / 255.0F * 1.0F;
      // HSBtoRGB always sets the top byte to 0xFF, so a is 1.0 and the color is opaque.
      float a = (float)color.getAlpha() / 255.0F;
      return new Color(r, g, b, a);
   }

   // Throws any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is erased at run time. The original throwable is thrown as it is, while the
      // compiler treats it as the unchecked T the caller infers.
      throw (T) thrown;
   }
}
