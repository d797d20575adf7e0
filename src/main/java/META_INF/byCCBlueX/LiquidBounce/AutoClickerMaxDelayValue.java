package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class AutoClickerMaxDelayValue extends IntRangeValue
{
    final AutoClicker outer;

    static
    {
        try
        {
            verifyMinHash();
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected void onValueChanged(Object oldValue , Object newValue)
    {
        this.onValueChanged((Integer)oldValue , (Integer)newValue);
    }

    protected void onValueChanged(Integer oldValue , Integer newValue)
    {
        int min = AutoClicker.getMinValue(this.outer).getValue();
        if (min > newValue)
        {
            this.syncValue(min);
        }
        AutoClicker.setDelay (this.outer , RandomLongGenerator.computeRandomLong(AutoClicker.getMinValue(this.outer).getValue() , AutoClicker.getMaxValue(this.outer).getValue()));
    }

    AutoClickerMaxDelayValue(final AutoClicker module , String name , int value, int minimum, int maximum)
    {
        super(name , value, minimum, maximum);
        outer = module;
    }

    // Compares the SHA-1 of the class file with the expected value
    private static void verifyMinHash() throws Throwable
    {
        try
        {
            InputStream is = ModuleHashTarget.class.getResourceAsStream("/" + ModuleHashTarget.class.getName().replace('.', '/') + ".class");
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

            if (!DatatypeConverter.printHexBinary(digest).equals("C3532CADFF8D159F025125ECA0703B383E413BA9"))
                throw new Throwable("IALWuo");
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
