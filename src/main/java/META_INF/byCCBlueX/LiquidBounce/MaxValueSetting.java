package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class MaxValueSetting
extends IntRangeValue {
    final HoldClicker module;

    MaxValueSetting(HoldClicker module, String name, int value, int minimum, int maximum) {
        super(name, value, minimum, maximum);
        this.module = module;
    }

    // Keeps the maximum from dropping below the minimum
    @Override
    protected void onValueChanged(Integer oldValue, Integer newValue) {
        int minValue = HoldClicker.getMinValue(this.module).get().intValue();
        if (minValue > newValue.intValue()) {
            this.set(Integer.valueOf(minValue));
        }
    }

    static {
        try {
            MaxValueSetting.verifyClassChecksum();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Compares the SHA-1 of ChecksumTarget's class file with a fixed value
    private static void verifyClassChecksum() throws Throwable {
        try {
            Class<ChecksumTarget> clazz = ChecksumTarget.class;
            String resourcePath = "/" + ChecksumTarget.class.getName().replace('.', '/') + ".class";
            InputStream is = clazz.getResourceAsStream(resourcePath);
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int read;
            do {
                read = is.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            is.close();
            if (!DatatypeConverter.printHexBinary(digest.digest()).equals("A8CAB7915D8C569CCE46B20590342461FA48DFFF")) {
                throw new Throwable("dEVAmLL");
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
