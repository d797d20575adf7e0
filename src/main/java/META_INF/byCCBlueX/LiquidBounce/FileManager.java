/*
 * Creates the client folder under the game folder and owns the config files in it. loadConfig
 * reads a file that exists and otherwise writes the current state, so the first start leaves every
 * default on disk. save and loadConfig skip null configs and log failures instead of passing them
 * on, so one broken file does not stop the others.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.File;

/**
 * The client's folder under the game's folder and its config files.
 */
public class FileManager {
    public final File directory = new File(Module.mc.field_71412_D, "client");
    public final ModulesConfig modulesConfig = new ModulesConfig(new File(this.directory, "modules.json"));
    public final ValuesConfig valuesConfig = new ValuesConfig(new File(this.directory, "values.json"));
    /**
     * macroBinds and holdBinds are not set here and stay null until assigned; the null checks in
     * loadConfig and save let saveConfigs list them anyway.
     */
    public FileConfig macroBinds;
    public final EntriesConfig entriesConfig = new EntriesConfig(new File(this.directory, "entries.json"));
    public FileConfig holdBinds;
    public final FileConfig clickGuiConfig = new ClickGuiConfig(new File(this.directory, "clickgui.json"));
    public final ConfigFile hudConfig = new ConfigFile(new File(this.directory, "hud.json"));
    /**
     * Points to the same object as valuesConfig; saveConfigs does not list it, so that file is
     * written once per call.
     */
    public final FileConfig fileConfig = this.valuesConfig;

    public FileManager() {
        this.directory.mkdirs();
    }

    public void loadConfigs(final FileConfig... configs) {
        for (final FileConfig config : configs) {
            this.loadConfig(config);
        }
    }

    /**
     * Reads a config file; one that is missing is written with the current state, one that fails is logged.
     */
    public void loadConfig(final FileConfig config) {
        if (config == null) {
            return;
        }
        if (!config.hasConfig()) {
            this.save(config);
            return;
        }
        try {
            config.load();
        } catch (final Throwable throwable) {
            ClientLogger.getLogger().error("Failed to load config file " + config.getFile().getName(), throwable);
        }
    }

    public void save(final FileConfig config) {
        if (config == null) {
            return;
        }
        try {
            config.save();
        } catch (final Throwable throwable) {
            ClientLogger.getLogger().error("Failed to save config file " + config.getFile().getName(), throwable);
        }
    }

    public void saveConfigs() {
        for (final FileConfig config : new FileConfig[]{this.modulesConfig, this.valuesConfig, this.macroBinds, this.entriesConfig,
                this.holdBinds, this.clickGuiConfig, this.hudConfig}) {
            this.save(config);
        }
    }
}
