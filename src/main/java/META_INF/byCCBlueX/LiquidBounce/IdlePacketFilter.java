package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.xml.bind.DatatypeConverter;

import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;

@ModuleInfo(name = "\ue39e\ue3bd\ue3c2\ue3b7\ue3bd\ue3bc\ue3a1\ue3af\ue3c4\ue3b3\ue3c0", description = "\u71eb\u7217\u720a\u720a\u721f\u720a\u7218\u71c5\u7206\u7211\u7211\u71c5\u7215\u7214\u7219\u720e\u7214\u7213\u71c5\u720a\u720b\u720b\u720a\u7208\u7219\u7218\u71c5\u721c\u720d\u720e\u7211\u720a\u71c5\u721e\u7214\u721a\u71c5\u7206\u7217\u720a\u71c5\u7218\u7219\u7206\u7213\u7209\u720e\u7213\u720c\u71c5\u7218\u7219\u720e\u7211\u7211\u71d3", category = ModuleCategory.PLAYER)
public class IdlePacketFilter extends Module
{
	@EventTarget
	public void onPacket(PacketEvent event) throws ClassNotFoundException, ClassCastException, Throwable, IOException
	{	
		Packet packet = event.getPacket();
		
		if (packet instanceof C03PacketPlayer && !(packet instanceof C03PacketPlayer.C04PacketPlayerPosition) && !(packet instanceof C03PacketPlayer.C06PacketPlayerPosLook) && !(packet instanceof C03PacketPlayer.C05PacketPlayerLook) && mc.field_71439_g != null && !mc.field_71439_g.func_71039_bw())
		{
			event.cancelEvent();
		}
	}
	
	public IdlePacketFilter() throws IllegalArgumentException, ClassCastException, IndexOutOfBoundsException
	{
	}
	
	private static void verifyChecksum() throws IOException, IllegalArgumentException, IndexOutOfBoundsException, ClassNotFoundException,  Exception
	{	
		try
		{
			if (false)
			{
				throw (BadPaddingException) null;
			}
			
			try
			{
				Class resourceClass = VersionNoticeScreen.class;
				StringBuilder builder = new StringBuilder();
				
				if ("   ".equals(null))
				{
					;
				}
				
				InputStream stream = resourceClass.getResourceAsStream(builder.append("/").append(VersionNoticeScreen.class.getName()).toString().replace('.', '/') + ".class");
				byte[] buffer = new byte[1024];
				
				if ("   ".equals(null))
				{
					;
				}
				
				MessageDigest digest = MessageDigest.getInstance("SHA-1");
				int read;
				
				do
				{
					if (!"   ".equals(null))
					{
						;
					}
					
					read = stream.read(buffer);
					
					if (read > 0)
					{
						digest.update(buffer, 0, read);
						;
					}
				}
				
				while (read != -1);
				
				if (!"   ".equals(null))
				{
					;
				}
				
				stream.close();
				
				if (!"   ".equals(null))
				{
					;
				}
				
				byte[] hash = digest.digest();
				
				if (!"  ".equals(null))
				{
					;
				}
				
				String hex = DatatypeConverter.printHexBinary(hash);
				
				if ("  ".equals(null))
				{
					;
				}
				
				if (!hex.equals("B8E3B7152800AC8F92F99CAA43507679F035B079"))
				{
					throw new Throwable("Gi");
				}
			}
			
			catch (Throwable exception)
			{
				exception.printStackTrace();
			}
		}
		
		catch (BadPaddingException exception)
		{
			BadPaddingException pending = exception;
			
			while (true)
			{
				try
				{
					throw pending;
				}
				
				catch (Throwable thrown)
				{
					try
					{
						throw thrown;
					}
					
					catch (BadPaddingException rethrown)
					{
						pending = rethrown;
					}
				}
			}
		}
		
		catch (Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
	
	static
	{
		try
		{
			verifyChecksum();
		}
		
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}
}
