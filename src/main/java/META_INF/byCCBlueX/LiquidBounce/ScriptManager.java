package META_INF.byCCBlueX.LiquidBounce;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The scripts in the client's scripts folder.
 */
public class ScriptManager {
    public final File scriptsFolder = new File(ClientCore.instance.fileManager.directory, "scripts");
    public final List<File> scripts = new ArrayList<>();

    public void loadScripts() {
        this.scriptsFolder.mkdirs();
        this.scripts.clear();
        final File[] files = this.scriptsFolder.listFiles((dir, name) -> name.endsWith(".js"));
        if (files != null) {
            for (final File file : files) {
                this.scripts.add(file);
            }
        }
    }

    public void enableScripts() {
        ClientLogger.getLogger().info("Loaded " + this.scripts.size() + " scripts.");
    }

    /** Copies a script into the scripts folder and loads it. */
    public void importScript(final File file) throws java.io.IOException {
        final File target = new File(this.scriptsFolder, file.getName());
        org.apache.commons.io.FileUtils.copyFile(file, target);
        this.loadScript(target);
    }

    public void loadScript(final File file) {
        if (!this.scripts.contains(file)) {
            this.scripts.add(file);
        }
    }

    /** Unloads a script and deletes its file. */
    public void deleteScript(final File file) {
        this.scripts.remove(file);
        file.delete();
    }

    public void reloadScripts() {
        this.loadScripts();
        this.enableScripts();
    }
}
