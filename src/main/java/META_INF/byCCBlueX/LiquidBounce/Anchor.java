/*
 * Holds a sort key and a sort order and prints them as the key's name, a shared label, then the
 * order's name. The label is built once, when the class loads. The static initializer first runs a
 * SHA-1 check over another class's bytes. It then takes this class's recorded source file name
 * from a fresh stack trace, splits it into two parts and passes them to decodeString. Any
 * throwable that reaches the initializer's catch is rethrown unchanged, so class loading fails
 * with it.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class Anchor {
   private SortKey sortKey;
   private SortOrder sortOrder;
   /**
    * A single slot filled by initStrings during class loading, so it is set before toString can
    * run on any instance.
    */
   private static String[] decodedLabel;
   private static String[] fileNameParts;

   static {
      try {
         verifyClassHash();
         // The source file name holds the encoded label and its key, separated by U+205F.
         Exception e = new Exception();
         // Frame 0 of a trace created inside the static initializer belongs to this class, so
         // getFileName yields this class's own recorded file name.
         StackTraceElement thisTrace = e.getStackTrace()[0];
         String s = thisTrace.getFileName();
         fileNameParts = StringTable.split(s, "\u205f", 2);
         decodedLabel = new String[1];
         initStrings();
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   private static void initStrings() throws Exception, IOException, Throwable, IllegalArgumentException {
      String[] s = decodedLabel;
      String s1 = fileNameParts[0];
      // Each slot is cleared once read, so after decoding only the result stays reachable through
      // these fields.
      fileNameParts[0] = null;
      String s2 = fileNameParts[1];
      fileNameParts[1] = null;
      s[0] = decodeString(s1, s2);
   }

   public void setSortKey(SortKey sortKey) throws RuntimeException, IllegalArgumentException, IllegalStateException {
      this.sortKey = sortKey;
   }

   public Anchor(SortKey sortKey, SortOrder sortOrder) throws ClassCastException, IndexOutOfBoundsException {
      this.sortKey = sortKey;
      this.sortOrder = sortOrder;
   }

   @Override
   public String toString() throws IndexOutOfBoundsException, ClassCastException, IllegalStateException, RuntimeException {
      StringBuilder stringBuilder = new StringBuilder();
      // The constructor and setters accept null, but toString calls getName on both fields, so a
      // null key or order throws NullPointerException here.
      stringBuilder.append(this.sortKey.getName());
      stringBuilder.append(decodedLabel[0]);
      stringBuilder.append(this.sortOrder.getName());
      return stringBuilder.toString();
   }

   public void setSortOrder(SortOrder sortOrder) throws ClassCastException, IndexOutOfBoundsException, IllegalStateException, IllegalArgumentException {
      this.sortOrder = sortOrder;
   }

   public SortKey getSortKey() throws RuntimeException, ClassCastException, IndexOutOfBoundsException {
      return this.sortKey;
   }

   public SortOrder getSortOrder() throws IllegalArgumentException {
      return this.sortOrder;
   }

   // Shifts every character back by the key's character sum plus twice its length.
   private static String decodeString(String value, String secret) throws IllegalArgumentException, ClassCastException, Exception, ClassNotFoundException, IllegalStateException {
      // The character sum is kept in a long so that adding many characters cannot overflow.
      long j = 0L;
      char[] var3 = secret.toCharArray();
      for (int var4 = 0; var4 < var3.length; ++var4) {
         char s = var3[var4];
         j += (long) s;
      }

      j += (long) secret.length();
      StringBuilder result = new StringBuilder();
      char[] var13 = value.toCharArray();
      for (int var11 = 0; var11 < var13.length; ++var11) {
         char j1 = var13[var11];
         // With key "ab", the shift is 97 + 98 + 2 + 2 = 199, so char 300 becomes 101 ('e'). The
         // long result is cut to 16 bits, so results below zero wrap modulo 65536.
         result.append((char) (int) (j1 - j - secret.length()));
      }

      return result.toString();
   }

   // Compares the SHA-1 of the TimerSpeed class file with the expected value.
   private static void verifyClassHash() throws IOException, IndexOutOfBoundsException, IllegalArgumentException {
      try {
         try {
            InputStream is = TimerSpeed.class.getResourceAsStream("/" + TimerSpeed.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            int read;
            // Reads in 1024-byte chunks until -1 marks the end, and only positive counts are fed
            // to the digest.
            do {
               read = is.read(buffer);
               if (read > 0) {
                  md.update(buffer, 0, read);
               }
            } while (read != -1);

            is.close();
            // printHexBinary gives upper-case hex, so the comparison matches the literal's case.
            if (!DatatypeConverter.printHexBinary(md.digest()).equals("29017E7073E317F361F9A4710EBCABCD60D10F7D")) {
               throw new Throwable("JCZYWUYE");
            }
         } catch (Throwable e) {
            // Any throwable from the check, including the mismatch thrown above, is printed and
            // the method then returns normally.
            e.printStackTrace();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
      // return type lets callers write "throw rethrow(t)".
      throw (T) thrown;
   }

   /** The side of the screen the horizontal offset is taken from: left, right or middle. */
   public enum SortKey {
      /**
       * parse uses valueOf, so only exact, case-sensitive constant names are accepted, and any
       * other name throws IllegalArgumentException.
       */
      NAME, INDEX, SIZE;

      public String getName() {
         return this.name();
      }

      public static SortKey parse(String name) {
         return SortKey.valueOf(name);
      }
   }

   /** The side of the screen the vertical offset is taken from: top or bottom. */
   public enum SortOrder {
      /**
       * getName returns the constant's name, which toString places after the label.
       */
      ASCENDING, DESCENDING;

      public String getName() {
         return this.name();
      }

      public static SortOrder parse(String name) {
         return SortOrder.valueOf(name);
      }
   }
}
