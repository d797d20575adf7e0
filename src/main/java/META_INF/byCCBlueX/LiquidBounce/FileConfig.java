/*
 * Base of the config files. It fixes the file at construction, and subclasses supply load and
 * save, which FileManager calls and whose exceptions it logs.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.File;
import java.io.IOException;

/**
 * One of the client's config files.
 */
public abstract class FileConfig {
    private final File file;

    public FileConfig(final File file) {
        this.file = file;
    }

    protected abstract void load() throws IOException;

    protected abstract void save() throws IOException;

    public File getFile() {
        return this.file;
    }

    public boolean hasConfig() {
        return this.file.exists();
    }
}
