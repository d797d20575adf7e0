/*
 * Holds two strings fixed at construction and returns them unchanged through getFirst and
 * getSecond.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;

import javax.crypto.BadPaddingException;

public class StringPair {
   /**
    * Final and assigned only in the constructor, so a pair never changes after it is built.
    */
   private final String first;
   private final String second;

   /**
    * Stores the arguments as given, with no checks, so null or identical strings are kept as they
    * are.
    */
   public StringPair(String first, String second) throws Throwable, RuntimeException, IndexOutOfBoundsException, ClassNotFoundException, ClassCastException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (7 <= 0) {
            while (true) {
            }
         }
      } catch (BadPaddingException e) {
         BadPaddingException pending = e;

         while (true) {
            try {
               throw pending;
            } catch (Throwable thrown) {
               try {
                  throw thrown;
               } catch (BadPaddingException caught) {
                  pending = caught;
               }
            }
         }
      }

      this.first = first;
      this.second = second;
   }

   /**
    * Returns the stored reference itself, which may be null if null was passed in.
    */
   public String getSecond() throws IOException, ClassNotFoundException, RuntimeException, IllegalStateException, Exception {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (3 <= 0) {
            while (true) {
            }
         }
      } catch (BadPaddingException e) {
         BadPaddingException pending = e;

         while (true) {
            try {
               throw pending;
            } catch (Throwable thrown) {
               try {
                  throw thrown;
               } catch (BadPaddingException caught) {
                  pending = caught;
               }
            }
         }
      }

      return this.second;
   }

   /**
    * Also returns the stored reference as is. Because equals is not overridden, two pairs with
    * equal strings still compare unequal.
    */
   public String getFirst() throws IllegalStateException, IndexOutOfBoundsException, IllegalArgumentException, ClassNotFoundException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (9 <= 0) {
            while (true) {
            }
         }
      } catch (BadPaddingException e) {
         BadPaddingException pending = e;

         while (true) {
            try {
               throw pending;
            } catch (Throwable thrown) {
               try {
                  throw thrown;
               } catch (BadPaddingException caught) {
                  pending = caught;
               }
            }
         }
      }

      return this.first;
   }
}
