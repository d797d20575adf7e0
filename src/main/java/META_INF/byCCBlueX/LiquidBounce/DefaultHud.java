package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class DefaultHud extends DraggableElementManager
{
  private static String[] strings;
  private static String[] fileNameParts;

  private static String xorDecode(String encoded, String key)
  {
    char[] keyChars = key.toCharArray();
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < encoded.length(); i++)
      builder.append((char) (encoded.charAt(i) ^ keyChars[i % keyChars.length]));
    return builder.toString();
  }

  private static void decodeValues()
  {
    String[] values = strings;
    String encoded = fileNameParts[0];
    fileNameParts[0] = null;
    String key = fileNameParts[1];
    fileNameParts[1] = null;
    values[0] = xorDecode(encoded, key);
  }

  public static void reverseValues() throws Throwable {
    String[] as = new String[strings.length];
    for (int i = strings.length - 1; i >= 0; i--)
      as[(strings.length - i - 1)] = strings[i];
    strings = as;
  }

  public DefaultHud() throws IndexOutOfBoundsException, IllegalStateException {
    super();
    addElement(new TextElement().name(strings[0]).shadow(true).bold(false).color(new Color(0, 111, 255)).font(Fonts.fontA).setOffsetX(2).setOffsetY(2).setScale(2.0F).setAnchor(new Anchor(Anchor.SortKey.NAME, Anchor.SortOrder.ASCENDING)));

    addElement(new EnabledModulesElement().font(Fonts.fontB).shadow(false).color(new Color(0, 148, 255, 140)).setOffsetX(5).setOffsetY(25).setAnchor(new Anchor(Anchor.SortKey.NAME, Anchor.SortOrder.ASCENDING)));

    addElement(new ToggleModuleElement().font(Fonts.fontA).setOffsetX(1).setOffsetY(2).setAnchor(new Anchor(Anchor.SortKey.INDEX, Anchor.SortOrder.ASCENDING)));

    addElement(new ItemBarOverlay().setOffsetX(8).setOffsetY(57).setAnchor(new Anchor(Anchor.SortKey.SIZE, Anchor.SortOrder.DESCENDING)));

    addElement(new NotificationsElement().setOffsetX(0).setOffsetY(30).setAnchor(new Anchor(Anchor.SortKey.INDEX, Anchor.SortOrder.DESCENDING)));

    addElement(new SortedModulesElement().font(Fonts.fontB).shadow(true).setOffsetX(2).setOffsetY(10).setAnchor(new Anchor(Anchor.SortKey.INDEX, Anchor.SortOrder.DESCENDING)));
  }

  private static void verifyChecksum() throws Throwable
  {
    try {
      InputStream inputStream = AdvancedSpeed.class.getResourceAsStream("/" + AdvancedSpeed.class.getName().replace('.', '/') + ".class");

      byte[] byteChunk = new byte[1024];
      MessageDigest complete = MessageDigest.getInstance("SHA-1");
      int n;
      do
      {
        if ((n = inputStream.read(byteChunk)) > 0) { complete.update(byteChunk, 0, n);
        }
      } while (n != -1);
      inputStream.close();

      byte[] result = complete.digest();
      String verifiedChecksum = DatatypeConverter.printHexBinary(result);

      if (!verifiedChecksum.equals("81CE8B6B8D00917426345AE03FD542EF88E17093")) throw new Throwable("GmPbYiAX");
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static
  {
    try
    {
      verifyChecksum();
      // The encoded value and its key are stored in the class's source file name attribute
      fileNameParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 2);
      strings = new String[1];
      decodeValues();
      reverseValues();
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }
}
