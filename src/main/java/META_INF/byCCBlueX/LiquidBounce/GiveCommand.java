package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.play.client.C10PacketCreativeInventoryAction;

public class GiveCommand extends Command {

    static {
        verifyClassHash();
    }

    public GiveCommand() {
        super(xorDecodeChars("", ""), null);
    }

    @Override
    public void execute(final String[] args) {
        if (args.length > 4) {
            final EntityPlayerSP player = GiveCommand.mc.field_71439_g;

            if (!player.field_71075_bZ.field_75098_d) {
                chat(xorDecodeStrings("", ""));
                return;
            }

            try {
                final double x = Double.parseDouble(args[1]);
                final double y = Double.parseDouble(args[2]);
                final double z = Double.parseDouble(args[3]);

                final String name = ArgumentUtils.joinFrom(args, 4);
                final ItemStack stack = new ItemStack(Items.field_179565_cj);
                final NBTTagCompound tagCompound = new NBTTagCompound();
                final NBTTagCompound display = new NBTTagCompound();
                display.func_74768_a(shiftDecode("", ""), 1);
                display.func_74778_a(xorDecodeStrings("", ""), name);
                display.func_74768_a(shiftDecode("", ""), 1);
                display.func_74768_a(xorDecodeChars("", ""), 1);

                final NBTTagList position = new NBTTagList();
                position.func_74742_a(new NBTTagDouble(x));
                position.func_74742_a(new NBTTagDouble(y));
                position.func_74742_a(new NBTTagDouble(z));

                display.func_74782_a(xorDecodeKeyed("", ""), position);

                tagCompound.func_74782_a(shiftDecode("", ""), display);

                stack.func_77982_d(tagCompound);
                stack.func_151001_c(shiftDecode("", ""));

                Minecraft.func_71410_x().func_147114_u().func_147297_a(new C10PacketCreativeInventoryAction(36, stack));
                chat(xorDecodeKeyed("", ""));
            } catch (final NumberFormatException e) {
                chatSyntaxError();
            }
        } else {
            chatSyntax(xorDecodeStrings("", ""));
        }
    }

    private static String xorDecodeKeyed(final String text, final String key) {
        final char[] keyChars = key.toCharArray();
        final StringBuilder encrypted = new StringBuilder();

        for (int i = 0; i < text.length(); ++i) {
            final char encryptedChar = (char) (text.charAt(i) ^ keyChars[i % keyChars.length]);
            encrypted.append(encryptedChar);
        }

        return encrypted.toString();
    }

    private static String xorDecodeStrings(final String encrypted, final String key) {
        final char[] encryptedChars = encrypted.toCharArray();
        final char[] keyChars = key.toCharArray();

        final char[] decrypted = new char[encryptedChars.length];

        for (int i = 0; i < encryptedChars.length; ++i) {
            decrypted[i] = (char) (encryptedChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(decrypted);
    }

    private static String xorDecodeChars(final CharSequence s, final CharSequence key) {

        final char[] charArr = s.toString().toCharArray();

        final String keyStr = key.toString();
        final char[] keyArr = keyStr.toCharArray();

        final char[] result = new char[charArr.length];

        for(int i = 0; i < charArr.length; i++)
        {
            final char xored = (char)(charArr[i] ^ keyArr[i % keyArr.length]);
            result[i] = xored;
        }

        return new String(result);
    }

    private static String shiftDecode(final String encodedString, final String encodedKey) {
        long sum = 0L;
        for (final char c : encodedKey.toCharArray()) {
            sum += (long) c;
        }
        sum += (long) encodedKey.length();

        final StringBuilder decoded = new StringBuilder();
        for (final char c : encodedString.toCharArray()) {
            final char dc = (char) ((int) (c - sum - encodedKey.length()));
            decoded.append(dc);
        }

        return decoded.toString();
    }

    // Hashes the class file of KeyBoundModule and prints a mismatch with the expected digest
    private static void verifyClassHash() {
        try {
            final String path = KeyBoundModule.class.getName().replace('.', '/');
            final InputStream inStream = KeyBoundModule.class.getResourceAsStream("" + path + "");

            final byte[] sourceBytes = new byte[1024];

            final MessageDigest md = MessageDigest.getInstance("");

            int nread;
            do {
                nread = inStream.read(sourceBytes);
                if (nread > 0) {
                    md.update(sourceBytes, 0, nread);
                }
            } while (nread != -1);

            inStream.close();

            final byte[] digest = md.digest();

            final String result = DatatypeConverter.printHexBinary(digest);

            if (!result.equals("")) {
                throw rethrow(new Throwable(""));
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
