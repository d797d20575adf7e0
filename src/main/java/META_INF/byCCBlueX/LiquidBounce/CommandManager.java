package META_INF.byCCBlueX.LiquidBounce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The client's command manager: holds the chat commands and runs the chat lines that start with the prefix.
 */
public class CommandManager {
    public final List<Command> commands = new ArrayList<>();
    public char prefix = '.';

    public void init() {
        for (final Command command : this.commands) {
            ClientCore.instance.eventBus.unregisterListener(command);
        }
        this.commands.clear();
        this.registerCommand(new ToggleCommand());
        this.registerCommand(new BindCommand());
        this.registerCommand(new TargetCommand());
        this.registerCommand(new SayCommand());
        this.registerCommand(new GiveCommand());
        this.registerCommand(new ItemGiveCommand());
        this.registerCommand(new EnchantCommand());
        this.registerCommand(new HClipCommand());
        this.registerCommand(new PingCommand());
        this.registerCommand(new ServerInfoCommand());
        this.registerCommand(new RenderToggleCommand());
        this.registerCommand(new ScriptReloadCommand());
        this.registerCommand(new SpectateCommand());
        this.registerCommand(new VClipCommand());
        this.registerCommand(new ChatCommand());
        this.registerCommand(new ChatFileCommand());
        ((ChatModule) ModuleManager.getModule(ChatModule.class)).registerCommands(this);
    }

    public void postInit() {
        ClientLogger.getLogger().info("Loaded " + this.commands.size() + " commands.");
    }

    public void reset() {
        this.init();
    }

    public void registerCommand(final Command command) {
        this.commands.add(command);
    }

    public Command getCommand(final String name) {
        for (final Command command : this.commands) {
            if (command.getName().equalsIgnoreCase(name)
                    || Arrays.stream(command.getAliases()).anyMatch(alias -> alias.equalsIgnoreCase(name))) {
                return command;
            }
        }
        return null;
    }

    /**
     * Runs a chat line that starts with the prefix; an unknown command is answered in chat.
     */
    public void executeCommands(final String input) {
        final String[] args = input.substring(1).split(" ");
        final Command command = args.length == 0 ? null : this.getCommand(args[0]);
        if (command == null) {
            Module.mc.field_71439_g.func_145747_a(new net.minecraft.util.ChatComponentText(
                    "\u00a7cCommand not found."));
            return;
        }
        try {
            command.execute(args);
        } catch (final Throwable throwable) {
            ClientLogger.getLogger().error("Error while executing command " + args[0], throwable);
        }
    }
}
