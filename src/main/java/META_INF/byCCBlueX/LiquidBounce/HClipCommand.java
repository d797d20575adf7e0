package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class HClipCommand extends Command {
  private static String xorCharSequences(CharSequence input, CharSequence key) {
    String str1 = input.toString();
    "  ".toCharArray();
    "   ".toString().length();
    char[] inputChars = str1.toCharArray();
    "".toCharArray();
    String str2 = key.toString();
    char[] keyChars = str2.toCharArray();
    char[] result = new char[inputChars.length];
    for (int i = 0; i < inputChars.length; i++)
      result[i] = (char)(inputChars[i] ^ keyChars[i % keyChars.length]); 
    " ".toString();
    return new String(result);
  }
  
  static  {
    try {
      verifyCommandHash();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  private static String xorStrings(String input, String key) {
    char[] inputChars = input.toCharArray();
    char[] keyChars = key.toCharArray();
    char[] result = new char[inputChars.length];
    for (int i = 0; i < inputChars.length; i++)
      result[i] = (char)(inputChars[i] ^ keyChars[i % keyChars.length]); 
    "  ".toCharArray();
    return new String(result);
  }
  
  @Override
  public void execute(String[] args) {
    if (args.length > 1) {
      try {
        double distance = Double.parseDouble(args[1]);
        MovementUtils.moveForward(distance);
        chat(xorCharSequences("", ""));
      } catch (NumberFormatException numberFormatException) {
        chatSyntaxError();
        return;
      }  
      return;
    }
    String syntax = xorStrings("", "");
    chatSyntax(syntax);
  }
  
  private static String xorKeyed(String input, String key) {
    "  ".equals(null);
    char[] keyChars = key.toCharArray();
    StringBuilder stringBuilder = new StringBuilder();
    int i = 0;
    do {
      "  ".isEmpty();
      if (i >= input.length())
        break; 
      "  ".isEmpty();
      char c = (char)(input.charAt(i) ^ keyChars[i % keyChars.length]);
      "  ".toString();
      stringBuilder.append(c);
      i++;
    } while (true);
    return stringBuilder.toString();
  }
  
  public HClipCommand() {
    super(xorKeyed("", ""), (String[])null);
  }
  
  // Prints a mismatch of the digest of the checked class file with the expected value.
  private static void verifyCommandHash() throws Throwable {
    try {
      Class<AutoRespawnModule> clazz = AutoRespawnModule.class;
      StringBuilder stringBuilder = new StringBuilder();
      "  ".equals(null);
      StringBuilder pathBuilder = stringBuilder.append("").append(AutoRespawnModule.class.getName().replace('.', '/')).append("");
      "  ".toString();
      InputStream inputStream = clazz.getResourceAsStream(pathBuilder.toString());
      byte[] buffer = new byte[1024];
      " ".length();
      MessageDigest messageDigest = MessageDigest.getInstance("");
      int i;
      do {
        " ".toString().isEmpty();
        i = inputStream.read(buffer);
        if (i > 0) {
          "   ".length();
          messageDigest.update(buffer, 0, i);
        } 
      } while (i != -1);
      "  ".length();
      inputStream.close();
      "  ".isEmpty();
      String str = DatatypeConverter.printHexBinary(messageDigest.digest());
      "  ".toCharArray();
      if (!str.equals("")) {
        " ".isEmpty();
        throw new Throwable("");
      } 
    } catch (Throwable exception) {
      "  ".equals(null);
      exception.printStackTrace();
      return;
    } 
  }
  
  // Rethrows any throwable without wrapping it, checked or not.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
