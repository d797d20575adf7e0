package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;

import net.minecraft.client.entity.EntityPlayerSP;

public class SpeedModule3 extends SpeedModeBase
{
    private static String[] decoded;
    private static String[] parts;

    static {
        try {
            // The encoded module name and its key are carried in the class's source file attribute
            String fileName = new Exception().getStackTrace()[0].getFileName();
            parts = StringTable.split(fileName, "\u205f", 2);
            decoded = new String[1];
            initDecoded();
            reverseDecoded();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

private static String transform(final String str, final String s) throws IOException, RuntimeException, Throwable, IllegalArgumentException, IndexOutOfBoundsException {
	long num = 0L;
	for (final char c : s.toCharArray()) num += c;
	num += s.length();
	final StringBuilder sb = new StringBuilder();
	
	char[] chars = str.toCharArray();
	for (int length = chars.length, j = 0; j < length; ++j) {
		sb.append((char)(chars[j] - num - s.length()));
	}
	
	return sb.toString();
}
  
  
  private static void initDecoded() throws IOException
  {
    try
    {
      String[] names = decoded;
      String encoded = parts[0];
      parts[0] = null;
      String key = parts[1];
      parts[1] = null;
      
      names[0] = transform(encoded, key);
    }
    catch (Throwable t)
    {
       throw sneakyThrow(t);
    }
  }
  
  public static void reverseDecoded() throws IllegalArgumentException, RuntimeException, Throwable, Exception, IndexOutOfBoundsException
  {
    String[] reversed = new String[decoded.length];
    
    int j = 0;
    int m = decoded.length - 1;
    for (;;)
    {
      if (m < 0) {
    	  break;
      }
      reversed[j] = decoded[m];
      
      
      j++;m--;
    }
    
    decoded = reversed;
  }

  public SpeedModule3() throws ClassNotFoundException, RuntimeException, ClassCastException, Exception, IllegalArgumentException, Throwable
  {
    super(decoded[0]);
  }
  
  @Override
  public void onMotion() throws RuntimeException, ClassCastException, IllegalStateException
  {
    try
    {
      if (MovementUtils.isMoving())
      {
        SpeedModule speedModule = (SpeedModule)ModuleManager.getModule(SpeedModule.class);
        if (speedModule == null)
        {
          return;
        }
        float f = speedModule.timerSpeed.get().floatValue();
        mc.field_71428_T.field_74278_d = f;
        EntityPlayerSP player = mc.field_71439_g;
        if (player.field_70122_E)
        {
          f = speedModule.speedValue.get().floatValue();
          MovementUtils.setSpeed(f);
          mc.field_71439_g.field_70181_x = speedModule.motionY.get().floatValue();
          return;
        }
        if (speedModule.strafe.get().booleanValue())
        {
          f = speedModule.speedValue.get().floatValue();
          MovementUtils.setSpeed(f);
          return;
        }
        MovementUtils.stopMoving(); return;
      }
      mc.field_71428_T.field_74278_d = 1.0F;
      EntityPlayerSP player = mc.field_71439_g;
      player.field_70159_w = (mc.field_71439_g.field_70179_y = 0.0D);
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }
  
  @Override
  public void onDisable() throws ClassCastException, IllegalArgumentException, RuntimeException, IOException
  {
    try
    {
      mc.field_71428_T.field_74278_d = 1.0F;
      super.onDisable();
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }
  
  @Override
  public void onTick() throws IllegalStateException, IllegalArgumentException, IndexOutOfBoundsException, RuntimeException, Exception, Throwable
  {
  }
  
  @Override
  public void onPacket(UpdateEvent event) throws IllegalStateException, IOException, IndexOutOfBoundsException, ClassNotFoundException {
  }
  
  @Override
  public void onEnable() throws IllegalStateException, ClassCastException, IllegalArgumentException, IndexOutOfBoundsException
  {
    try
    {
      SpeedModule speedModule = (SpeedModule)ModuleManager.getModule(SpeedModule.class);
      if (speedModule == null)
      {
        return;
      }
      if (speedModule.stopWhenIdle.get().booleanValue())
      {
        EntityPlayerSP player = mc.field_71439_g;
        player.field_70159_w = (mc.field_71439_g.field_70179_y = 0.0D);
      }
      if (speedModule.stopYMotion.get().booleanValue()) {
        mc.field_71439_g.field_70181_x = 0.0D;
      }
      super.onEnable();
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without requiring it to be declared
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
