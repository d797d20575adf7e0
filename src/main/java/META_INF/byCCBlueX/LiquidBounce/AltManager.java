package META_INF.byCCBlueX.LiquidBounce;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.Agent;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;
import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.Session;

import org.apache.commons.io.FileUtils;

/**
 * The account manager: lists the saved accounts, adds and removes them and signs one in. An account without a
 * password plays offline under its name.
 */
public class AltManager extends GuiScreen {
    public static final List<AltAccount> accounts = new ArrayList<>();
    public static final AltService altService = new AltService();
    private static final int ROW_HEIGHT = 12;

    public String status = "";
    public int selected = -1;
    private GuiTextField nameField;
    private GuiTextField passwordField;

    /** The accounts' file in the client's folder. */
    public static final class AccountsConfig extends FileConfig {
        public AccountsConfig(File file) {
            super(file);
        }

        @Override
        protected void load() throws IOException {
            accounts.clear();
            for (final JsonElement element : new JsonParser().parse(FileUtils.readFileToString(this.getFile(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                final JsonObject account = element.getAsJsonObject();
                accounts.add(new AltAccount(account.get("name").getAsString(), account.get("password").getAsString()));
            }
        }

        @Override
        protected void save() throws IOException {
            final JsonArray array = new JsonArray();
            for (final AltAccount account : accounts) {
                final JsonObject object = new JsonObject();
                object.addProperty("name", account.getUsername());
                object.addProperty("password", account.getToken());
                array.add(object);
            }
            FileUtils.writeStringToFile(this.getFile(), new GsonBuilder().setPrettyPrinting().create().toJson(array), StandardCharsets.UTF_8);
        }
    }

    public static AccountsConfig config;

    public static void load() {
        config = new AccountsConfig(new File(ClientCore.instance.fileManager.directory, "accounts.json"));
        ClientCore.instance.fileManager.loadConfig(config);
    }

    @Override
    public void func_73866_w_() {
        final int x = this.field_146294_l - 110;
        this.field_146292_n.add(new GuiButton(1, x, 20, 100, 20, "Add"));
        this.field_146292_n.add(new GuiButton(2, x, 45, 100, 20, "Remove"));
        this.field_146292_n.add(new GuiButton(3, x, 70, 100, 20, "Login"));
        this.field_146292_n.add(new GuiButton(4, x, 95, 100, 20, "Token login"));
        this.field_146292_n.add(new GuiButton(5, x, 120, 100, 20, "Session"));
        this.field_146292_n.add(new GuiButton(0, x, this.field_146295_m - 30, 100, 20, "Back"));
        this.nameField = new GuiTextField(6, Fonts.textFont, x, this.field_146295_m - 80, 100, 20);
        this.passwordField = new GuiTextField(7, Fonts.textFont, x, this.field_146295_m - 55, 100, 20);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146278_c(0);
        for (int i = 0; i < accounts.size(); i++) {
            this.func_73731_b(Fonts.textFont, accounts.get(i).getUsername(), 10, 20 + i * ROW_HEIGHT, i == this.selected ? 0x00A0FF : 0xFFFFFF);
        }
        this.func_73732_a(Fonts.textFont, this.status, this.field_146294_l / 2, 5, 0xFFFFFF);
        this.nameField.func_146194_f();
        this.passwordField.func_146194_f();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        this.nameField.func_146192_a(mouseX, mouseY, mouseButton);
        this.passwordField.func_146192_a(mouseX, mouseY, mouseButton);
        final int row = (mouseY - 20) / ROW_HEIGHT;
        if (mouseX >= 10 && mouseX < this.field_146294_l - 120 && mouseY >= 20 && row < accounts.size()) {
            this.selected = row;
        }
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        this.nameField.func_146201_a(typedChar, keyCode);
        this.passwordField.func_146201_a(typedChar, keyCode);
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case 0:
                this.field_146297_k.func_147108_a(null);
                break;
            case 1:
                if (this.nameField.func_146179_b().isEmpty()) {
                    this.status = "Enter a name";
                    break;
                }
                accounts.add(new AltAccount(this.nameField.func_146179_b(), this.passwordField.func_146179_b()));
                ClientCore.instance.fileManager.save(config);
                this.nameField.func_146180_a("");
                this.passwordField.func_146180_a("");
                this.status = "Added " + accounts.get(accounts.size() - 1).getUsername();
                break;
            case 2:
                if (this.selected >= 0 && this.selected < accounts.size()) {
                    this.status = "Removed " + accounts.remove(this.selected).getUsername();
                    this.selected = -1;
                    ClientCore.instance.fileManager.save(config);
                }
                break;
            case 3:
                if (this.selected >= 0 && this.selected < accounts.size()) {
                    this.status = login(accounts.get(this.selected));
                } else {
                    this.status = "Select an account";
                }
                break;
            case 4:
                this.field_146297_k.func_147108_a(new GuiAltManager(this));
                break;
            case 5:
                this.field_146297_k.func_147108_a(new AltLoginScreen3(this));
                break;
        }
    }

    /** Signs the account in and makes it the game's session; tells how it went. */
    public static String login(AltAccount account) {
        if (account.getToken().isEmpty()) {
            setSession(new Session(account.getUsername(), "", "", "legacy"));
            return "Playing offline as " + account.getUsername();
        }
        altService.switchService(AltService.AltServiceType.MOJANG);
        final YggdrasilUserAuthentication authentication = new YggdrasilUserAuthentication(new YggdrasilAuthenticationService(Proxy.NO_PROXY, ""), Agent.MINECRAFT);
        authentication.setUsername(account.getUsername());
        authentication.setPassword(account.getToken());
        try {
            authentication.logIn();
        } catch (final AuthenticationException exception) {
            ClientLogger.getLogger().error("Failed to sign in " + account.getUsername(), exception);
            return "Failed: " + exception.getMessage();
        }
        setSession(new Session(authentication.getSelectedProfile().getName(), authentication.getSelectedProfile().getId().toString(),
                authentication.getAuthenticatedToken(), "mojang"));
        return "Signed in as " + authentication.getSelectedProfile().getName();
    }

    private static void setSession(Session session) {
        Module.mc.field_71449_j = session;
        ClientCore.instance.eventBus.callEvent(new SessionEvent());
    }
}
