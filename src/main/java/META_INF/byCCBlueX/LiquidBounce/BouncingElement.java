/*
 * A client-side screen particle that keeps a float position, a random speed of 0 to 4 per axis and
 * a random scale, all fixed or seeded at construction. Each moveAndBounce call adds the speeds to
 * the position and wraps any coordinate that leaves the scaled screen to the opposite edge.
 * interpolateTo hands the current position and a target point to GlShapes.drawLine, and
 * decayPosition pulls the position back by comparing two curves over 65 sample steps. Loading the
 * class first runs a SHA-1 check on KeyEvent's class file, and that check only prints its
 * failures. Width and height are stored and returned but read by no other member here.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Forge strips this class from a dedicated server, so only client-side code may reference it.
 */
@SideOnly(Side.CLIENT)
class BouncingElement {
   /**
    * Public and writable from outside; moveAndBounce keeps it between 1 and the horizontal bound
    * after each call, but setX, decayPosition and direct writes can leave it anywhere.
    */
   public float posX;
   public float posY;
   /**
    * Set once from randomScale, so it stays somewhere from 0.3 up to just under 1.6 for the
    * element's whole life.
    */
   public final float scale;
   /**
    * A whole number from 0 to 4 stored as a float; a value of 0 leaves that axis still.
    */
   private final float speedX;
   private final float speedY;
   /**
    * Only setWidth and getWidth touch this; movement uses the screen bounds instead.
    */
   private int width;
   private int height;

   static {
      try {
         // Runs once when the class is initialised, before any constructor or method of this class
         // can run.
         verifyClassHash();
      } catch (Throwable e) {
         // verifyClassHash prints a mismatch; rethrow lets anything it throws leave this block
         // undeclared.
         throw rethrow(e);
      }
   }

   public void setHeight(int height) throws RuntimeException, IndexOutOfBoundsException, IllegalArgumentException {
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

      this.height = height;
   }

   public void setWidth(int width) throws ClassCastException, IllegalArgumentException, IndexOutOfBoundsException, IllegalStateException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (4 <= 0) {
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

      this.width = width;
   }

   void moveAndBounce() throws IllegalStateException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (2 <= 0) {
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

      Minecraft minecraft = Minecraft.func_71410_x();
      // Built anew on each call rather than stored, so the bounds follow whatever func_78326_a and
      // func_78328_b report at that moment.
      ScaledResolution resolution = new ScaledResolution(minecraft);
      // Both speeds are 0 to 4, so movement alone only increases the position.
      this.posY += this.speedY;
      this.posX += this.speedX;
      // The upper checks run first. With a bound of 480, posY 478 and speedY 4, the sum 482
      // exceeds 480 and posY restarts at 1.
      if (this.posY > resolution.func_78328_b()) {
         this.posY = 1.0F;
      }

      if (this.posX > resolution.func_78326_a()) {
         this.posX = 1.0F;
      }

      // Speeds are never negative, so these lower checks only fire after setX, setY, decayPosition
      // or a direct write has put the position below 1. For example, posX 0.5 jumps to the right
      // bound.
      if (this.posX < 1.0F) {
         this.posX = resolution.func_78326_a();
      }

      if (this.posY < 1.0F) {
         this.posY = resolution.func_78328_b();
      }

   }

   public void setX(int x) throws IllegalArgumentException, IllegalStateException, ClassCastException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (1 <= 0) {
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

      // The parameter is an int, so positions set here are always whole numbers; only movement and
      // decayPosition add fractions.
      this.posX = x;
   }

   public void setY(int y) throws IndexOutOfBoundsException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (1 <= 0) {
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

      this.posY = y;
   }

   public float getX() throws IllegalStateException, RuntimeException, IndexOutOfBoundsException, ClassCastException {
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

      return this.posX;
   }

   /**
    * A straight line from 1.02F at progress 0 down to about 1.0 at progress 1, with a slope
    * differing from lerpFactor's only around 0.00000002, so any inequality between the two comes
    * from float rounding.
    */
   private float easeOutFactor(float progress) throws IllegalArgumentException, ClassCastException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (1 <= 0) {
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

      return 1.02F + progress * -0.01999998F;
   }

   public float getY() throws ClassCastException, IllegalArgumentException, IndexOutOfBoundsException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (5 <= 0) {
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

      return this.posY;
   }

   void interpolateTo(float targetX, float targetY) throws IllegalArgumentException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (1 <= 0) {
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

      // No field changes. The position is read through getX and getY and passed with the target to
      // GlShapes.drawLine.
      GlShapes.drawLine(this.getX(), this.getY(), targetX, targetY);
   }

   public int getWidth() throws IllegalArgumentException, IllegalStateException, ClassCastException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (8 <= 0) {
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

      return this.width;
   }

   private float lerpFactor(float progress) throws ClassCastException, IllegalArgumentException, IndexOutOfBoundsException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (1 <= 0) {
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

      // Blends 1.02 toward 1.0. At progress 0 this gives 1.02F, the same value easeOutFactor
      // returns, so step 0 never moves the position.
      return 1.02F * (1.0F - progress) + 1.0F * progress;
   }

   public int getHeight() throws IndexOutOfBoundsException, IllegalArgumentException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (2 <= 0) {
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

      return this.height;
   }

   void decayPosition() throws IllegalArgumentException, IllegalStateException, IndexOutOfBoundsException, ClassCastException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (1 <= 0) {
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

      // Steps 0 through 64 inclusive give 65 samples. Each step that differs subtracts its
      // progress, so if every step differed, both coordinates would drop by 32.5 in total.
      int step = 0;

      // Moves the position back by each step at which the two curves give different values
      while (true) {
         if (!(step <= 64)) {
            return;
         }

         // Float division keeps progress fractional, for example 16 / 64.0F = 0.25. Integer
         // division would give 0 for every step but the last.
         float progress = step / 64.0F;
         float lerped = this.lerpFactor(progress);
         float eased = this.easeOutFactor(progress);
         if (lerped != eased) {
            // Both axes lose the same amount. No wrap runs here, so the position may go below 1
            // until the next moveAndBounce moves it to the far edge.
            this.posY -= progress;
            this.posX -= progress;
         }

         ++step;
         if (false) {
            throw null;
         }
      }
   }

   BouncingElement(int x, int y) throws RuntimeException, IllegalArgumentException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (2 <= 0) {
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

      // Each speed comes from its own new Random, and nextInt(5) yields 0 to 4, so an element may
      // move on one axis only or not at all.
      this.speedX = (new Random()).nextInt(5);
      this.speedY = (new Random()).nextInt(5);
      this.posX = x;
      this.posY = y;
      // randomScale reads no fields, so its place among these final-field assignments does not
      // change the result.
      this.scale = this.randomScale();
   }

   private float randomScale() throws RuntimeException, IndexOutOfBoundsException {
      try {
         if (false) {
            throw (BadPaddingException) null;
         } else if (4 <= 0) {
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

      // Math.random() is in [0, 1), which gives 0.3 plus up to just under 1.3. A draw of 0.5, for
      // example, gives 0.3 + 0.65 = 0.95.
      return (float)(0.30000001192092896D + Math.random() * (1 + 0.2999999523162842D));
   }

   /**
    * Hashes the class file of KeyEvent with SHA-1 and compares the result with a fixed
    * hex string.
    */
   private static void verifyClassHash() throws IOException, Throwable, RuntimeException, IndexOutOfBoundsException, IllegalArgumentException, IllegalStateException, ClassNotFoundException {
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

      try {
         Class ownerClass = KeyEvent.class;
         // Turns the class name into an absolute resource path by replacing dots with slashes. A
         // class pkg.KeyEvent, for example, becomes /pkg/KeyEvent.class. A missing resource yields
         // null, and the NullPointerException on the first read lands in the catch below.
         InputStream stream = ownerClass.getResourceAsStream((new StringBuilder()).append("/").append(KeyEvent.class.getName().replace('.', '/')).append(".class").toString());
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");

         int read;
         do {
            // Reads 1024-byte chunks until read returns -1 and hashes only the bytes actually
            // filled, so a short final chunk adds no stale data.
            read = stream.read(buffer);
            if (read > 0) {
               digest.update(buffer, 0, read);
            }
         } while(read != -1);

         stream.close();
         // printHexBinary gives uppercase hex, and equals is case-sensitive, so the expected
         // string must stay uppercase.
         String hash = DatatypeConverter.printHexBinary(digest.digest());
         if (!hash.equals("A09DA210D6A5873B4BF34BF6EA9892606AFF3962")) {
            // Like IOException and NoSuchAlgorithmException, it is only printed by the catch
            // below.
            throw new Throwable("QkUNLK");
         }
      } catch (Throwable e) {
         // Every failure ends here and is only printed, so the method returns normally and the
         // static initialiser completes whatever the hash is.
         e.printStackTrace();
      }

   }

   /**
    * The cast to T is unchecked at run time, so the given throwable leaves unchanged whether it is
    * checked or not. The RuntimeException return type lets callers write throw rethrow(e) as a
    * statement that ends the block.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
