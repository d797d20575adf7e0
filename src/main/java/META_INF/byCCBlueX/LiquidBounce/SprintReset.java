package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.network.play.client.C0BPacketEntityAction;

@ModuleInfo(name = "\ue3a1\ue3c3\ue3be\ue3b3\ue3c0\ue399\ue3bc\ue3bd\ue3b1\ue3b9\ue3b0\ue3af\ue3b1\ue3b9", description = "\u71ee\u7213\u7208\u7217\u720a\u7206\u7218\u720a\u7218\u71c5\u7210\u7213\u7214\u7208\u7210\u7207\u7206\u7208\u7210\u71c5\u7209\u720a\u7206\u7211\u7219\u71c5\u7219\u7214\u71c5\u7214\u7219\u720d\u720a\u7217\u71c5\u720a\u7213\u7219\u720e\u7219\u720e\u720a\u7218\u71d3", category = ModuleCategory.COMBAT)
public class SprintReset extends Module {
   public SprintReset() {
   }

   // Hashes the bytecode of PointNetwork and prints a mismatch with the expected SHA-1.
   private static void verifyChecksum() throws IllegalStateException, Throwable, IOException, Exception, IndexOutOfBoundsException, IllegalArgumentException {
      try {
         InputStream is = PointNetwork.class.getResourceAsStream("/" + PointNetwork.class.getName().replace('.', '/') + ".class");
         byte[] buffer = new byte[1024];
         MessageDigest md = MessageDigest.getInstance("SHA-1");
         int read;

         do {
            read = is.read(buffer);
            if (read > 0) {
               md.update(buffer, 0, read);
            }
         } while (read != -1);

         is.close();
         byte[] checksum = md.digest();
         String SHA1Checksum = DatatypeConverter.printHexBinary(checksum);
         if (!SHA1Checksum.equals("351CF42ECD86EFB1767AEC31CB004977DAF39D56")) {
            throw new Throwable("zzwIbUs");
         }
      } catch (Throwable var10) {
         var10.printStackTrace();
      }
   }

   static {
      try {
         verifyChecksum();
      } catch (Throwable var1) {
         throw rethrow(var1);
      }
   }

   @EventTarget
   public void onAttack(AttackEvent event) throws RuntimeException, IOException, IllegalArgumentException, Exception {
      if (mc.field_71439_g.func_70051_ag()) {
         mc.func_147114_u()
            .func_147297_a(
               new C0BPacketEntityAction(mc.field_71439_g, C0BPacketEntityAction.Action.STOP_SPRINTING)
            );
      }

      mc.func_147114_u().func_147297_a(new C0BPacketEntityAction(mc.field_71439_g, C0BPacketEntityAction.Action.START_SPRINTING));
      mc.func_147114_u().func_147297_a(new C0BPacketEntityAction(mc.field_71439_g, C0BPacketEntityAction.Action.STOP_SPRINTING));
      mc.func_147114_u().func_147297_a(new C0BPacketEntityAction(mc.field_71439_g, C0BPacketEntityAction.Action.START_SPRINTING));
      mc.field_71439_g.func_70031_b(true);
      mc.field_71439_g.field_175171_bO = true;
   }

   // Throws any throwable without declaring it, bypassing checked-exception rules.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
