package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class MinValueSetting
extends IntRangeValue {
    final HoldClicker module;

    MinValueSetting(HoldClicker module, String name, int value, int minimum, int maximum) {
        super(name, value, minimum, maximum);
        this.module = module;
    }

    // Keeps the minimum from rising above the maximum
    @Override
    protected void onValueChanged(Integer oldValue, Integer newValue) {
        int maxValue = HoldClicker.getMaxValue(this.module).get().intValue();
        if (maxValue < newValue.intValue()) {
            this.set(Integer.valueOf(maxValue));
        }
    }

    static {
        try {
            MinValueSetting.verifyClassChecksum();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Compares the SHA-1 of IntegrityTarget's class file with a fixed value
    private static void verifyClassChecksum() throws Throwable {
        try {
            Class<IntegrityTarget> clazz = IntegrityTarget.class;
            String resourcePath = "/" + IntegrityTarget.class.getName().replace('.', '/') + ".class";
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
            byte[] classHash = digest.digest();
            if (!DatatypeConverter.printHexBinary(classHash).equals("0D3EDC9FF5BFDDBC6B6F6FD03F17DC1C612988A4")) {
                throw new Throwable("lSxfzcT");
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
