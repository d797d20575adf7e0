package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;

public final class FileDialogs {
   public static void showMessage(String title, String message) {
      JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
   }
   
   static {
      try {
         verifyUpdateChecker();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }
   
   public static File chooseSaveFile() {
      if (Minecraft.func_71410_x().func_71372_G()) {
         Minecraft.func_71410_x().func_71352_k();
      }
   
      JFileChooser chooser = new JFileChooser();
      JFrame frame = new JFrame();
      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      frame.setVisible(true);
      frame.toFront();
      frame.setVisible(false);
      int result = chooser.showSaveDialog(frame);
      frame.dispose();
      return result == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
   }
   
   public static void openUrl(String url) {
      try {
         Desktop.getDesktop().browse(new URI(url));
      } catch (IOException | URISyntaxException e) {
         e.printStackTrace();
      }
   
   }
   
   public static File chooseOpenFile() {
      if (Minecraft.func_71410_x().func_71372_G()) {
         Minecraft.func_71410_x().func_71352_k();
      }
   
      JFileChooser chooser = new JFileChooser();
      JFrame frame = new JFrame();
      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      frame.setVisible(true);
      frame.toFront();
      frame.setVisible(false);
      int result = chooser.showOpenDialog(frame);
      frame.dispose();
      return result == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
   }
   
   // Hashes the class file with SHA-1; a mismatch is printed.
   private static void verifyUpdateChecker() throws Throwable {
      try {
         Class resourceClass = AccountInfo.class;
         String resourcePath = "/" + AccountInfo.class.getName().replace('.', '/') + ".class";
         InputStream stream = resourceClass.getResourceAsStream(resourcePath);
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("SHA-1");
   
         int bytesRead;
         do {
            bytesRead = stream.read(buffer);
            if (bytesRead > 0) {
               digest.update(buffer, 0, bytesRead);
            }
         } while (bytesRead != -1);
   
         stream.close();
         byte[] sha1Bytes = digest.digest();
         String sha1Hex = DatatypeConverter.printHexBinary(sha1Bytes);
         if (!sha1Hex.equals("40FA0BA1667E081E881996590BA70D52EAD16694")) {
            throw new Throwable("xdzuf");
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   
   }
   
   public FileDialogs() {
      super();
   }
   
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
