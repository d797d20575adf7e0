package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.xml.bind.DatatypeConverter;

@ModuleInfo(name = "\ue39c\ue3bd\ue394\ue3c0\ue3b7\ue3b3\ue3bc\ue3b2\ue3c1", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7206\u7219\u7219\u7206\u7208\u7210\u71c5\u720b\u7217\u720e\u720a\u7213\u7209\u7218\u71d3", category = ModuleCategory.COMBAT)
public class ChecksumGuard extends Module
{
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
	
	private static void verifyChecksum() throws IOException, ClassNotFoundException, Throwable
	{
		try
		{
			if (false)
			{
				throw (BadPaddingException) null;
			}
			
			try
			{
				Class resourceClass = TaskDispatcher.class;
				InputStream stream = resourceClass.getResourceAsStream("/" + TaskDispatcher.class.getName().replace('.', '/') + ".class");
				byte[] buffer = new byte[1024];
				MessageDigest digest = MessageDigest.getInstance("SHA-1");
				int read;
				
				do
				{
					if ("   ".equals(null))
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
				
				stream.close();
				
				if (!(DatatypeConverter.printHexBinary(digest.digest()).equals("189E7221FA771BDF8DCF5E3967272B08499CC35E")))
				{
					throw new Throwable("BKTB");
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
	}
	
	public ChecksumGuard()
	{
		try
		{
			if (false)
			{
				throw (BadPaddingException) null;
			}
			
			boolean p = 141 != 141;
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
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
