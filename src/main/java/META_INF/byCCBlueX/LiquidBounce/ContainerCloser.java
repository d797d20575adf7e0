package META_INF.byCCBlueX.LiquidBounce;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.server.S2EPacketCloseWindow;

import org.lwjgl.input.Keyboard;

/**
 * Closes the containers you open client-side only
 */
@ModuleInfo(name = "\ue399\ue3b3\ue3b3\ue3be\ue391\ue3bd\ue3bc\ue3c2\ue3af\ue3b7\ue3bc\ue3b3\ue3c0", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7214\u7215\u720a\u7213\u71c5\u7206\u71c5\u720b\u7214\u7217\u7212\u720a\u7217\u7211\u721e\u71c5\u7208\u7211\u7214\u7218\u720a\u7209\u71c5\u720e\u7213\u721b\u720a\u7213\u7219\u7214\u7217\u721e\u71c5\u7208\u7214\u7213\u7219\u7206\u720e\u7213\u720a\u7217\u71c5\u720a\u721b\u720a\u7217\u721e\u721c\u720d\u720a\u7217\u720a\u71d3\u71c5\u71cd\u71f5\u7217\u720a\u7218\u7218\u71c5\u71ee\u71f3\u71f8\u71ea\u71f7\u71f9\u71c5\u71f0\u720a\u721e\u71c5\u7219\u7214\u71c5\u7214\u7215\u720a\u7213\u71ce", category = ModuleCategory.EXPLOIT)
public class ContainerCloser extends Module {
    static {
        try {
            verifyChecksum();
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    private GuiContainer openContainer;

    @EventTarget
    public void onScreen(final ScreenEvent event) {
        if (event.getGuiScreen() instanceof GuiContainer && !(event.getGuiScreen() instanceof GuiInventory))
            openContainer = (GuiContainer) event.getGuiScreen();
    }

    @EventTarget
    public void onKey(final KeyEvent event) throws Throwable {
        // Reopen the remembered container
        if (event.getKey() == Keyboard.KEY_INSERT) {
            if (openContainer == null)
                return;
            mc.func_147108_a(openContainer);
        }
    }

    @EventTarget
    public void onPacket(final PacketEvent event) {
        if (event.getPacket() instanceof C0DPacketCloseWindow)
            event.cancelEvent();

        // Forget the container once the server closes it
        if (event.getPacket() instanceof S2EPacketCloseWindow) {
            final S2EPacketCloseWindow packet = (S2EPacketCloseWindow) event.getPacket();

            if (openContainer != null && openContainer.field_147002_h != null && packet.field_148896_a == openContainer.field_147002_h.field_75152_c)
                openContainer = null;
        }
    }

    @Override
    public void onDisable() {
        if (openContainer != null) {
            mc.func_147114_u().func_147297_a(new C0DPacketCloseWindow(openContainer.field_147002_h.field_75152_c));
        }
        openContainer = null;
    }

    private static void verifyChecksum() throws Throwable {
        try {
            final Class c = SelfChecksum.class;

            // Open the class file of SelfChecksum as a resource
            final InputStream jis = c.getResourceAsStream('/' + SelfChecksum.class.getName().replace('.', '/')
                    + ".class");

            final byte[] tmpBuf = new byte[1024];

            final MessageDigest dig = MessageDigest.getInstance("SHA-1");
            int len;

            // Hash the whole class file
            do {
                len = jis.read(tmpBuf);

                if (len > 0) {
                    dig.update(tmpBuf, 0, len);
                }

            } while (len != -1);

            jis.close();

            final byte[] res = dig.digest();
            if (!DatatypeConverter.printHexBinary(res).equals("6AFCB5D8810D4AD352800BDA5BAFDD2DFA4A8300"))
                throw new Throwable("JyskqznZ");
        } catch (final Throwable e) {
            e.printStackTrace();
            return;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
