package META_INF.byCCBlueX.LiquidBounce;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the client's modules; initModules() subscribes them to the event bus.
 */
public class ModuleManager {
    private static final List<Module> modules = new ArrayList<>();

    public void registerModules() {
        modules.clear();
        this.registerModule(new AutoWake());
        this.registerModule(new AutoRespawn());
        this.registerModule(new FlyModule());
        this.registerModule(new HashCheckedModuleA());
        this.registerModule(new IntegrityHolder());
        this.registerModule(new IntegrityTarget2());
        this.registerModule(new MovementIntegrityModule());
        this.registerModule(new PlayerRangeModule2());
        this.registerModule(new PlayerStateReset());
        this.registerModule(new SkinLayers());
        this.registerModule(new SneakModule());
        this.registerModule(new ViewSyncModule());
        this.registerModule(new YawRandomizer());
    }

    public void registerModule(final Module module) {
        modules.add(module);
    }

    public void initModules() {
        for (final Module module : modules) {
            Client2.instance.eventBus.registerListener(module);
        }
        ClientLogger.getLogger().info("Loaded " + modules.size() + " modules.");
    }

    public static List<Module> getModules() {
        return modules;
    }

    public static Module getModule(final String name) {
        for (final Module module : modules) {
            if (module.getName().equalsIgnoreCase(name)) {
                return module;
            }
        }
        return null;
    }

    public static Module getModule(final Class<?> type) {
        for (final Module module : modules) {
            if (module.getClass() == type) {
                return module;
            }
        }
        return null;
    }
}
