package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class ClickSoundValue
  extends PanelButton
{
  final TargetsPanel owner;
  private static String[] strings;
  private static String[] fileParts;
  
  static
  {
    try {
      // the encoded string parts are carried in the class file's source file name
      fileParts = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 6);
      strings = new String[3];
      initStrings();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  
  @Override
  public void mouseClicked(int x, int y, int button)
  {
    try {
      if ((button == 0) && (isHovered(x, y)))
      {
        if (!isVisible()) {
          return;
        }
        // The flag is static, so every instance shares this toggle.
        EntityUtils.enabled = !EntityUtils.enabled;
        label = strings[1];
        int col;
        if (EntityUtils.enabled) {
          Color themeColor = ThemeModule.getColor();
          col = themeColor.getRGB();
        } else {
          // Integer.MAX_VALUE is ARGB 0x7FFFFFFF, white at roughly half alpha.
          col = Integer.MAX_VALUE;
        }
        color = col;
        
        this.owner.outer.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[2]), 1.0F));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  
  ClickSoundValue(TargetsPanel owner, String name)
    throws IllegalStateException, IllegalArgumentException, ClassCastException, ClassNotFoundException, IOException, Throwable
  {
    super(name);
    this.owner = owner;
  }
  
  @Override
  public String getDisplayName()
  {
    try {
      // Text and colour are reset on every read so the label tracks the flag even when it is
      // changed elsewhere.
      label = strings[0];
      int col;
      if (EntityUtils.enabled) {
        Color themeColor = ThemeModule.getColor();
        col = themeColor.getRGB();
      } else {
        col = Integer.MAX_VALUE;
      }
      color = col;
      return super.getDisplayName();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }
  
  @Override
  public void setLabel(String name)
  {
    int col2;
    if (EntityUtils.enabled) {
      Color col = ThemeModule.getColor();
      col2 = col.getRGB();
    } else {
      col2 = Integer.MAX_VALUE;
    }
    color = col2;
    super.setLabel(name);
  }
  
  private static String subtractKeyed(String str, String key)
    throws Exception, ClassCastException, IOException, RuntimeException, IllegalArgumentException
  {
    long offset = 0L;
    char[] toCharArray = key.toCharArray();
    int length = toCharArray.length;
    for (int b = 0; b < length; b++)
    {
      char c = toCharArray[b];
      offset += c;
    }
    // The key length is counted here and again per character, so the shift is the key's char sum
    // plus twice its length: key "ab" gives 97+98+2+2 = 199.
    offset += key.length();
    StringBuilder sb = new StringBuilder();
    toCharArray = str.toCharArray();
    int length2 = toCharArray.length;
    for (int b = 0; b < length2; b++)
    {
      char c2 = toCharArray[b];
      // The long result is narrowed to char, so shifts below zero wrap modulo 65536.
      sb.append((char)(int)(c2 - offset - key.length()));
    }
    return sb.toString();
  }
  
  private static void initStrings()
    throws Throwable
  {
    // Each part is nulled right after it is read, so this runs once and only from the static
    // block.
    String[] var0 = strings;
    String var1 = fileParts[0];
    fileParts[0] = null;
    String var2 = fileParts[1];
    fileParts[1] = null;
    var0[0] = xorDecode(var1, var2);
    var0 = strings;
    String encoded = fileParts[2];
    fileParts[2] = null;
    String var4 = fileParts[3];
    fileParts[3] = null;
    var0[1] = subtractKeyed(encoded, var4);
    var0 = strings;
    String str = fileParts[4];
    fileParts[4] = null;
    var4 = fileParts[5];
    fileParts[5] = null;
    var0[2] = xorDecode(str, var4);
  }
  
  private static String xorDecode(String str, String key)
    throws RuntimeException, IOException, Throwable, ClassNotFoundException, Exception, ClassCastException, IllegalStateException, IndexOutOfBoundsException
  {
    char[] toCharArray = key.toCharArray();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < str.length(); i++)
    {
      // The key repeats cyclically; an empty key with non-empty input throws ArithmeticException.
      char c = (char)(str.charAt(i) ^ toCharArray[i % toCharArray.length]);
      sb.append(c);
    }
    return sb.toString();
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // Unchecked cast rethrows checked throwables unwrapped; the return type lets callers write
    // "throw rethrow(t)".
    throw (T) thrown;
  }
}
