package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;

/**
 * Base of the client's chat commands. args[0] of {@link #execute(String[])} is the name the command was typed with.
 */
public abstract class Command {
    public static final Minecraft mc = Minecraft.func_71410_x();

    private final String name;
    private final String[] aliases;

    public Command(final String name, final String[] aliases) {
        this.name = name;
        this.aliases = aliases == null ? new String[0] : aliases;
    }

    public String getName() {
        return this.name;
    }

    public String[] getAliases() {
        return this.aliases;
    }

    public abstract void execute(String[] args) throws Throwable;

    protected void chat(final String message) {
        mc.field_71439_g.func_145747_a(new ChatComponentText("\u00a73" + message));
    }

    protected void chatSyntax(final String syntax) {
        this.chat("Syntax: " + syntax);
    }

    protected void chatSyntax(final String[] syntaxes) {
        for (final String syntax : syntaxes) {
            this.chatSyntax(syntax);
        }
    }

    protected void chatSyntaxError() {
        this.chat("Syntax error");
    }

    protected void playEdit() {
        mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
    }
}
