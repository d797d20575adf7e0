package META_INF.byCCBlueX.LiquidBounce;

import java.io.IOException;

public class MovementResetModule extends SpeedModeBase
{
    private static String[] names;
    private static String[] fileNameParts;

    static
    {
        try
        {
            // The module name is stored as two XOR-combined parts in the source file name
            String fileName = new Exception().getStackTrace()[0].getFileName();
            fileNameParts = StringTable.split(fileName, "\u205f", 2);
            names = new String[1];
            decodeNames();
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public MovementResetModule() throws Exception, ClassCastException, IOException, ClassNotFoundException, Throwable
    {
        super(names[0]);
    }

    @Override
    public void updateMovement() throws Exception, IllegalStateException, IndexOutOfBoundsException,
            IllegalArgumentException, RuntimeException, Throwable
    {
        if (!MovementUtils.isMoving())
        {
            mc.field_71439_g.field_70159_w = 0.0D;
            mc.field_71439_g.field_70179_y = 0.0D;
        }

        else
        {
            if (mc.field_71439_g.field_70122_E)
            {
                mc.field_71439_g.func_70664_aZ();
                mc.field_71439_g.field_71102_ce = 0.0223F;
            }

            MovementUtils.strafe();
        }
    }

    @Override
    public void handleEvent(UpdateEvent event) throws Throwable, ClassNotFoundException, ClassCastException, Exception,
            RuntimeException, IOException
    {
    }

    @Override
    public void resetSpeed() throws IOException, RuntimeException, Exception, Throwable
    {
        mc.field_71439_g.field_71102_ce = 0.02F;
        mc.field_71428_T.field_74278_d = 1.0F;
        super.resetSpeed();
    }

    @Override
    public void setTimerSpeed() throws IllegalStateException, Exception, IllegalArgumentException
    {
        try
        {
            mc.field_71428_T.field_74278_d = 1.0865F;
            super.setTimerSpeed();
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    @Override
    public void reset() throws IllegalStateException, IllegalArgumentException, Exception, ClassNotFoundException
    {
    }

    private static void decodeNames() throws IllegalArgumentException, Exception
    {
        String[] target = names;
        String data = fileNameParts[0];
        fileNameParts[0] = null;
        String key = fileNameParts[1];
        fileNameParts[1] = null;
        target[0] = xor(data, key);
    }

    private static String xor(String data, String key) throws IllegalArgumentException, RuntimeException,
            ClassNotFoundException, ClassCastException, IOException
    {
        char[] dataChars = data.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] result = new char[dataChars.length];
        int i = 0;
        while (i < dataChars.length)
        {
            result[i] = (char) (dataChars[i] ^ keyChars[i % keyChars.length]);
            i++;
        }
        return new String(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
