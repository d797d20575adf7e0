package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.potion.Potion;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;

public class BhopSpeed extends SpeedModeBase {
   private int phase = 1;
   private static String[] stringTable;
   private double currentSpeed = 0.2873D;
   private double lastMoveDistance;
   private static String[] fileNameParts;
   private int tickIndex = 0;
   private boolean stopped;

   public BhopSpeed() {
      super(stringTable[0]);
   }

   @Override
   public void onMove(MoveEvent event) {
      ++this.tickIndex;
      this.tickIndex %= 5;
      if(this.tickIndex != 0) {
         mc.field_71428_T.field_74278_d = 1.0F;
      } else if(MovementUtils.hasMovementInput()) {
         mc.field_71428_T.field_74278_d = 32767.0F;
      }

      if(MovementUtils.hasMovementInput()) {
         mc.field_71428_T.field_74278_d = 1.3F;
         mc.field_71439_g.field_70159_w *= (double)1.02F;
         mc.field_71439_g.field_70179_y *= (double)1.02F;
      }

      if(mc.field_71439_g.field_70122_E) {
         if(MovementUtils.hasMovementInput()) {
            this.phase = 2;
         }
      }

      if(roundHalfUp(mc.field_71439_g.field_70163_u - (double)((int)mc.field_71439_g.field_70163_u)) == roundHalfUp(0.138D)) {
         mc.field_71439_g.field_70181_x -= 0.08D;
         event.setY(event.getY() - 0.09316090325960147D);
         mc.field_71439_g.field_70163_u -= 0.09316090325960147D;
      }

      if(this.phase == 1 && (mc.field_71439_g.field_70701_bs != 0.0F || mc.field_71439_g.field_70702_br != 0.0F)) {
         this.phase = 2;
         this.currentSpeed = 1.38D * this.getPotionAdjustedSpeed() - 0.01D;
      } else if(this.phase == 2) {
         this.phase = 3;
         mc.field_71439_g.field_70181_x = 0.399399995803833D;
         event.setY(0.399399995803833D);
         this.currentSpeed *= 2.149D;
      } else if(this.phase == 3) {
         this.phase = 4;
         this.currentSpeed = this.lastMoveDistance - 0.66D * (this.lastMoveDistance - this.getPotionAdjustedSpeed());
      } else {
         if(mc.field_71441_e.func_72945_a(mc.field_71439_g, mc.field_71439_g.func_174813_aQ().func_72317_d(0.0D, mc.field_71439_g.field_70181_x, 0.0D)).size() > 0 || mc.field_71439_g.field_70124_G) {
            this.phase = 1;
         }

         this.currentSpeed = this.lastMoveDistance - this.lastMoveDistance / 159.0D;
      }

      this.currentSpeed = Math.max(this.currentSpeed, this.getPotionAdjustedSpeed());
      float forward = mc.field_71439_g.field_71158_b.field_78900_b;
      float strafe = mc.field_71439_g.field_71158_b.field_78902_a;
      float yaw = mc.field_71439_g.field_70177_z;
      if(forward == 0.0F && strafe == 0.0F) {
         event.setX(0.0D);
         event.setZ(0.0D);
      } else if(forward != 0.0F) {
         if(strafe >= 1.0F) {
            yaw += forward > 0.0F?-45.0F:45.0F;
            strafe = 0.0F;
         } else if(strafe <= -1.0F) {
            yaw += forward > 0.0F?45.0F:-45.0F;
            strafe = 0.0F;
         }

         if(forward > 0.0F) {
            forward = 1.0F;
         } else if(forward < 0.0F) {
            forward = -1.0F;
         }
      }

      double mx = Math.cos(Math.toRadians((double)(yaw + 90.0F)));
      double mz = Math.sin(Math.toRadians((double)(yaw + 90.0F)));
      event.setX((double)forward * this.currentSpeed * mx + (double)strafe * this.currentSpeed * mz);
      event.setZ((double)forward * this.currentSpeed * mz - (double)strafe * this.currentSpeed * mx);
      mc.field_71439_g.field_70138_W = 0.6F;
      if(forward == 0.0F && strafe == 0.0F) {
         event.setX(0.0D);
         event.setZ(0.0D);
      }

   }

   @Override
   public void onUpdate() {
      if(!this.stopped) {
         if(!mc.field_71474_y.field_74314_A.func_151470_d() && !mc.field_71439_g.func_70617_f_() && !mc.field_71439_g.func_70055_a(Material.field_151586_h) && !mc.field_71439_g.func_70055_a(Material.field_151587_i) && !mc.field_71439_g.func_70090_H() && (!(this.getBlockAtOffset(-1.1D) instanceof BlockAir) && !(this.getBlockAtOffset(-1.1D) instanceof BlockAir) || !(this.getBlockAtOffset(-0.1D) instanceof BlockAir) && mc.field_71439_g.field_70159_w != 0.0D && mc.field_71439_g.field_70179_y != 0.0D && !mc.field_71439_g.field_70122_E && mc.field_71439_g.field_70143_R < 3.0F && mc.field_71439_g.field_70143_R > 0.05D) && this.phase == 3) {
            mc.field_71439_g.field_70181_x = -0.3994D;
         }
      }

      double xDist = mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70169_q;
      double zDist = mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70166_s;
      this.lastMoveDistance = Math.sqrt(xDist * xDist + zDist * zDist);
      if(!MovementUtils.isMoving()) {
         this.stopped = true;
      } else if(mc.field_71439_g.field_70122_E) {
         this.stopped = false;
      }

   }

   private double getPotionAdjustedSpeed() {
      double baseSpeed = 0.2873D;
      if(mc.field_71439_g.func_70644_a(Potion.field_76424_c)) {
         int amplifier = mc.field_71439_g.func_70660_b(Potion.field_76424_c).func_76458_c();
         baseSpeed *= 1.0D + 0.2D * (double)(amplifier + 1);
      }

      return baseSpeed;
   }

   private static void initStringTable() {
      String[] table = stringTable;
      String encoded = fileNameParts[0];
      fileNameParts[0] = null;
      String key = fileNameParts[1];
      fileNameParts[1] = null;
      table[0] = xorDecode(encoded, key);
   }

   private double roundHalfUp(double value) {
      BigDecimal decimal = new BigDecimal(value);
      decimal = decimal.setScale(3, RoundingMode.HALF_UP);
      return decimal.doubleValue();
   }

   @Override
   public void onDisable() {
   }

   static {
      try {
         verifyClassHash();
         // The module name and its XOR key are taken from this class's source file name
         String fileName = new Exception().getStackTrace()[0].getFileName();
         fileNameParts = StringTable.split(fileName, "\u205f", 2);
         stringTable = new String[1];
         initStringTable();
         reverseStringTable();
      } catch (Error e) {
         throw e;
      } catch (Throwable t) {
         throw new ExceptionInInitializerError(t);
      }
   }

   private Block getBlockAtOffset(double offset) {
      AxisAlignedBB offsetBox = mc.field_71439_g.func_174813_aQ().func_72317_d(0.0D, offset, 0.0D);
      return this.getFirstBlockIn(offsetBox);
   }

   private Block getFirstBlockIn(AxisAlignedBB box) {
      for(int x = MathHelper.func_76128_c(box.field_72340_a); x < MathHelper.func_76128_c(box.field_72336_d) + 1; ++x) {
         for(int z = MathHelper.func_76128_c(box.field_72339_c); z < MathHelper.func_76128_c(box.field_72334_f) + 1; ++z) {
            BlockPos pos = new BlockPos(x, (int)box.field_72338_b, z);
            IBlockState state = mc.field_71441_e.func_180495_p(pos);
            Block block = state.func_177230_c();
            if(block != null) {
               return block;
            }
         }
      }

      return null;
   }

   private static String xorDecode(CharSequence data, CharSequence key) {
      char[] dataChars = data.toString().toCharArray();
      char[] keyChars = key.toString().toCharArray();
      char[] resultChars = new char[dataChars.length];

      for(int i = 0; i < dataChars.length; ++i) {
         resultChars[i] = (char)(dataChars[i] ^ keyChars[i % keyChars.length]);
      }

      return new String(resultChars);
   }

   public static void reverseStringTable() {
      String[] revTable = new String[stringTable.length];
      int revIndex = 0;

      for(int i = stringTable.length - 1; i >= 0; --i) {
         revTable[revIndex++] = stringTable[i];
      }

      stringTable = revTable;
   }

   // Compares the SHA-1 of CancellableEvent's bytecode with the expected hash; a mismatch is printed
   private static void verifyClassHash() throws Throwable {
      try {
         InputStream is = CancellableEvent.class.getResourceAsStream("/" + CancellableEvent.class.getName().replace('.', '/') + ".class");
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");

         int count;
         do {
            count = is.read(buffer);
            if(count > 0) {
               digest.update(buffer, 0, count);
            }
         } while(count != -1);

         is.close();
         byte[] hashBytes = digest.digest();
         String computedHash = DatatypeConverter.printHexBinary(hashBytes);
         if(!computedHash.equals("601E7ADF27BE930E3B1CF0A206DB62EF2A3AB450")) {
            throw new Throwable("POmemcpI");
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }
}
