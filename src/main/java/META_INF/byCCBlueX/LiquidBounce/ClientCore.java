package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.function.Consumer;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientCore {
    public boolean enabled;

    public FileManager fileManager;
    public ModuleManager moduleManager;
    public CommandManager commandManager;
    public EventBus eventBus;
    public ScriptManager scriptManager;
    private DataStore dataStore;
    public DraggableElementManager hud;
    public ClickGui clickGui;
    public int latestVersion;
    public ResourceLocation iconLocation;

    public static final String resourceNameA;
    public static final String resourceNameB;
    public static final ClientCore instance;
    public static final String versionString;

    public static final int LIMIT = 65;

    static {
        try {
            verifyClassChecksum();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

        // The encoded string table is carried in the source file name attribute.
        encodedStrings = StringTable.split(new Exception().getStackTrace()[0].getFileName(), "\u205f", 26);

        decodedStrings = new String[13];

        decodeAllStrings();
        reverseStringTable();

        resourceNameB = ClientCore.decodedStrings[10];
        ClientCore.decodedStrings[10] = null;

        resourceNameA = ClientCore.decodedStrings[11];
        ClientCore.decodedStrings[11] = null;

        versionString = ClientCore.decodedStrings[12];
        ClientCore.decodedStrings[12] = null;

        instance = new ClientCore();
    }

    public static void reverseStringTable() {
        String[] reversed = new String[decodedStrings.length];
        int x = 0;
        for (int i = decodedStrings.length - 1; i >= 0; i--) {
            reversed[x++] = decodedStrings[i];
        }
        decodedStrings = reversed;
    }

    private static String xorDecode(String in, String key) {
        String result;
        final char[] inC = in.toCharArray();
        final char[] keyC = key.toCharArray();
        final char[] rC = new char[inC.length];
        for (int i = 0; i < inC.length; i++) {
            rC[i] = (char) (inC[i] ^ keyC[i % keyC.length]);
        }
        result = new String(rC);
        return result;
    }

    private static String xorDecodeReverse(String in, String key) {
        final char[] keyC = key.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < in.length(); i++) {
            result.append((char) (in.charAt(i) ^ keyC[i % keyC.length]));
        }
        return result.toString();
    }

    private static String xorDecodeSequences(CharSequence in, CharSequence x) {
        String result;
        final char[] inC = in.toString().toCharArray();
        final char[] keyC = x.toString().toCharArray();
        final char[] rC = new char[inC.length];
        for (int i = 0; i < inC.length; i++) {
            rC[i] = (char) (inC[i] ^ keyC[i % keyC.length]);
        }
        result = new String(rC);
        return result;
    }

    private static void decodeAllStrings() {
        String[] out = decodedStrings;

        out[12] = xorDecodeReverse(encodedStrings[0], encodedStrings[1]);
        encodedStrings[0] = null;
        encodedStrings[1] = null;

        out[11] = xorDecodeSequences(encodedStrings[2], encodedStrings[3]);
        encodedStrings[2] = null;
        encodedStrings[3] = null;

        out[10] = xorDecode(encodedStrings[4], encodedStrings[5]);
        encodedStrings[4] = null;
        encodedStrings[5] = null;

        out[9] = xorDecode(encodedStrings[6], encodedStrings[7]);
        encodedStrings[6] = null;
        encodedStrings[7] = null;

        out[8] = xorDecodeReverse(encodedStrings[8], encodedStrings[9]);
        encodedStrings[8] = null;
        encodedStrings[9] = null;

        out[7] = xorDecodeReverse(encodedStrings[10], encodedStrings[11]);
        encodedStrings[10] = null;
        encodedStrings[11] = null;

        out[6] = decodeSum(encodedStrings[12], encodedStrings[13]);
        encodedStrings[12] = null;
        encodedStrings[13] = null;

        out[5] = xorDecode(encodedStrings[14], encodedStrings[15]);
        encodedStrings[14] = null;
        encodedStrings[15] = null;

        out[4] = decodeSum(encodedStrings[16], encodedStrings[17]);
        encodedStrings[16] = null;
        encodedStrings[17] = null;

        out[3] = xorDecodeReverse(encodedStrings[18], encodedStrings[19]);
        encodedStrings[18] = null;
        encodedStrings[19] = null;

        out[2] = decodeSum(encodedStrings[20], encodedStrings[21]);
        encodedStrings[20] = null;
        encodedStrings[21] = null;

        out[1] = xorDecodeSequences(encodedStrings[22], encodedStrings[23]);
        encodedStrings[22] = null;
        encodedStrings[23] = null;

        out[0] = decodeSum(encodedStrings[24], encodedStrings[25]);
        encodedStrings[24] = null;
        encodedStrings[25] = null;
    }

    public void stopClient() {
        this.eventBus.callEvent(new ClientShutdownEvent());

        if (this.fileManager != null) {
            this.fileManager.saveConfigs();
        }

        if (this.dataStore != null) {
            this.dataStore.save();
        }
    }

    public void startClient() {
        this.enabled = true;
        ClientLogger.getLogger().info(decodedStrings[0]);
        // Settings
        this.fileManager = new FileManager();
        // Event Manager
        this.eventBus = new EventBus();
        this.eventBus.registerListener(new RotationUtils());
        this.eventBus.registerListener(new KeyListener());
        this.eventBus.registerListener(new PacketListener());
        this.eventBus.registerListener(new ChatListener());
        this.eventBus.registerListener(new HudListener());
        this.eventBus.registerListener(new TitleScreenListener());
        this.commandManager = new CommandManager();
        Fonts.loadFonts();
        // Modules
        this.moduleManager = new ModuleManager();
        this.moduleManager.registerModules();
        try {
            ScriptLibraryLoader.INSTANCE.load();
            this.scriptManager = new ScriptManager();
            this.scriptManager.loadScripts();
            this.scriptManager.enableScripts();
        } catch (final Throwable throwable) {
            ClientLogger.getLogger().error(decodedStrings[1], throwable);
        }
        this.commandManager.init();
        this.fileManager.loadConfigs(this.fileManager.modulesConfig, this.fileManager.valuesConfig, this.fileManager.macroBinds, this.fileManager.entriesConfig, this.fileManager.holdBinds);
        this.moduleManager.initModules();
        this.commandManager.postInit();
        this.clickGui = new ClickGui();
        this.fileManager.loadConfig(this.fileManager.clickGuiConfig);
        String name = decodedStrings[2];
        if (ClassPresenceCache.isClassAvailable(name)) {
            new FontLoader();
            new ShaderLoader();
            new TextureLoader();
        }
        try {
            ResourceLoader.INSTANCE.load();
        } catch (final Throwable exception) {
            ClientLogger.getLogger().error(decodedStrings[3], exception);
        }
        // Data Store
        try {
            this.dataStore = new DataStore();
            this.dataStore.load();
        } catch (final Throwable throwable) {
            ClientLogger.getLogger().error(decodedStrings[4], throwable);
        }
        this.hud = new DefaultHud();
        this.fileManager.loadConfig(this.fileManager.hudConfig);
        try {
            ModuleManager.getModules().forEach((Consumer<Module>) Module::onLoad);
        } catch (final Throwable e) {
            ClientLogger.getLogger().error(decodedStrings[5], e);
        }
        ClientLogger.flush();
        try {
            final JsonElement json = new JsonParser().parse(Base64Helper.decode(decodedStrings[6]));
            if (json.isJsonObject()) {
                if (json.getAsJsonObject().has(decodedStrings[7])) {
                    this.latestVersion = json.getAsJsonObject().get(decodedStrings[8]).getAsInt();
                }
            }
        } catch (final Throwable e) {
            ClientLogger.getLogger().error(decodedStrings[9], e);
        }
        // Account Manager
        AltManager.load();
        this.enabled = false;
    }

    private static String decodeSum(String in, String key) {
        long num = 0;
        for (final char c : key.toCharArray()) {
            num += c;
        }
        num += key.length();
        StringBuilder modified = new StringBuilder();
        for (char c : in.toCharArray()) {
            modified.append((char) (c - num - key.length()));
        }
        String result = modified.toString();
        return result;
    }

    private static void verifyClassChecksum() throws Throwable {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-1");
            final byte[] buffer = new byte[1024];
            final InputStream stream = ClientBootstrap.class.getResourceAsStream("/" + ClientBootstrap.class.getName().replace('.', '/') + ".class");
            int read;
            do {
                read = stream.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            }
            while (read != -1);
            stream.close();
            final byte[] hash = digest.digest();
            if (!DatatypeConverter.printHexBinary(hash).equals("C5FFC80446C3B295CF21108B3FF2925EB8CEBA23")) {
                throw new Throwable("yXl");
            }
        } catch (final Throwable exception) {
            exception.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static String[] decodedStrings;
    private static String[] encodedStrings;
}
