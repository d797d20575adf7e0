package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonElement;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class ChatSyncTask extends StringValue {
  final EntryPoint outer;
  
  @Override
  protected void onValueChanged(Object oldValue, Object newValue) {
    "  ".isEmpty();
    syncStrings((String)oldValue, (String)newValue);
    return;
  }
  
  protected void syncStrings(String oldValue, String newValue) {
    StringValue value = EntryPoint.getStringValue(this.outer);
    if (value.getValue().isEmpty())
      return; 
    "   ".equals(null);
    EntryPoint target = this.outer;
    value = EntryPoint.getStringValue(this.outer);
    String text = value.getValue();
    "  ".toCharArray();
    EntryPoint.applyValue(target, text);
  }
  
  static  {
    try {
      verifyClassHash();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  @Override
  public void fromJson(JsonElement element) {
    "  ".isEmpty();
    super.fromJson(element);
    "  ".equals(null);
    StringValue value = EntryPoint.getStringValue(this.outer);
    if (value.getValue().isEmpty())
      return; 
    EntryPoint target = this.outer;
    value = EntryPoint.getStringValue(this.outer);
    "  ".equals(null);
    String text = value.getValue();
    "   ".equals(null);
    EntryPoint.applyValue(target, text);
  }
  
  // Compares the SHA-1 of the class file with the expected checksum; a mismatch is printed.
  private static void verifyClassHash() throws Throwable {
    try {
      Class<BlockBreakModule> clazz = BlockBreakModule.class;
      StringBuilder stringBuilder = new StringBuilder();
      String path = stringBuilder.append("/").append(BlockBreakModule.class.getName().replace('.', '/')).append(".class").toString();
      InputStream inputStream = clazz.getResourceAsStream(path);
      byte[] buffer = new byte[1024];
      " ".equals(null);
      MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
      int i;
      do {
        "   ".isEmpty();
        i = inputStream.read(buffer);
        if (i > 0) {
          "  ".length();
          messageDigest.update(buffer, 0, i);
        } 
      } while (i != -1);
      inputStream.close();
      byte[] digest = messageDigest.digest();
      "  ".toString().toCharArray();
      String hex = DatatypeConverter.printHexBinary(digest);
      if (!hex.equals("")) {
        "   ".toString();
        "  ".equals(null);
        throw new Throwable("");
      } 
    } catch (Throwable exception) {
      exception.printStackTrace();
      return;
    } 
  }
  
  ChatSyncTask(EntryPoint outer, String name, String value) {
    super(name, value);
    " ".isEmpty();
    this.outer = outer;
  }
  
  // Rethrows any throwable without wrapping it, checked or not.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
