package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.util.MovingObjectPosition;

@ModuleInfo(name = "\ue3a2\ue3c0\ue3b7\ue3b5\ue3b5\ue3b3\ue3c0", description = "\u71e6\u721a\u7219\u7214\u7212\u7206\u7219\u720e\u7208\u7206\u7211\u7211\u721e\u71c5\u7206\u7219\u7219\u7206\u7208\u7210\u7218\u71c5\u7219\u720d\u720a\u71c5\u720a\u7213\u7219\u720e\u7219\u721e\u71c5\u721e\u7214\u721a\u71c5\u7206\u7217\u720a\u71c5\u7211\u7214\u7214\u7210\u720e\u7213\u720c\u71c5\u7206\u7219\u71d3", category = ModuleCategory.COMBAT)
public class AutoClicker extends Module
{
    private final IntRangeValue minValue;
    private final IntRangeValue maxValue;
	private long delay;

	private long lastClickTime;

    private static String[] decodedStrings;

    private static String[] fileNameParts;

    static
    {
        try
        {
            verifyClassHash();
            // The encoded strings and their keys are carried in the source file name
            fileNameParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 4);
            decodedStrings = new String[2];
            initStrings();
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

	@EventTarget
	public void onRender3D(RenderTickEvent event)
	{
		MovingObjectPosition objectPosition = mc.field_71476_x;

		if (objectPosition == null)
			return;

		if (System.currentTimeMillis() - this.lastClickTime >= this.delay)
		{
			Entity entity = objectPosition.field_72308_g;
			if (EntityUtils.isValidTarget(entity, true))
			{
				KeyBinding.func_74507_a(mc.field_71474_y.field_74312_F.func_151463_i());

				this.lastClickTime = System.currentTimeMillis();
				this.delay = RandomLongGenerator.computeRandomLong(this.minValue.getValue(), this.maxValue.getValue());
			}
		}
	}

    public AutoClicker()
    {
    	this.maxValue = new AutoClickerMaxDelayValue(this, decodedStrings[0], 8, 1, 20);

    	this.minValue = new AutoClickerMinDelayValue(this, decodedStrings[1], 5, 1, 20);

    	this.delay = RandomLongGenerator.computeRandomLong(this.minValue.getValue(), this.maxValue.getValue());
    }

    static IntRangeValue getMinValue(AutoClicker module)
    {
        return module.minValue;
    }

    static IntRangeValue getMaxValue(AutoClicker module)
    {
        return module.maxValue;
    }

    static long setDelay(AutoClicker module, long delay)
    {
        module.delay = delay;
        return delay;
    }

    private static void initStrings()
    {
        decodedStrings[0] = decipherString(fileNameParts[0] , fileNameParts[1]);
        fileNameParts[0] = null;
        fileNameParts[1] = null;
        decodedStrings[1] = decipherString((CharSequence)fileNameParts[2] , (CharSequence)fileNameParts[3]);
        fileNameParts[2] = null;
        fileNameParts[3] = null;
    }

    private static String decipherString(String text, String key)
    {
        char[] chars = text.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] result = new char[chars.length];
        for (int i = 0; i < chars.length; i++)
            result[i] = (char) (chars[i] ^ keyChars[i % keyChars.length]);
        return new String(result);
    }

    private static String decipherString(CharSequence text, CharSequence key)
    {
        char[] chars = text.toString().toCharArray();
        char[] keyChars = key.toString().toCharArray();
        char[] result = new char[chars.length];
        for (int i = 0; i < chars.length; i++)
            result[i] = (char) (chars[i] ^ keyChars[i % keyChars.length]);
        return new String(result);
    }

    // Compares the SHA-1 of the class file with the expected value
    private static void verifyClassHash() throws Throwable
    {
        try
        {
            InputStream is = AutoClickerHashTarget.class.getResourceAsStream("/" + AutoClickerHashTarget.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            int count;

		    do
		    {
		        count = is.read(buffer);
		        if (count > 0)
		            md.update(buffer, 0, count);
		    } while (count != -1);

		    is.close();

		    byte[] digest = md.digest();

            if (!DatatypeConverter.printHexBinary(digest).equals("FDA206E4E0713EC1ABF3E2921DDF5E2F6F6DDCD4"))
                throw new Throwable("xC");
        }
        catch (Throwable ignored)
        {
            ignored.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
