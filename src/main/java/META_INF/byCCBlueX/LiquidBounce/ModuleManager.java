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
        this.registerModule(new Sprint());
        this.registerModule(new LadderJump());
        this.registerModule(new MovementIntegrityModule());
        this.registerModule(new Reach());
        this.registerModule(new HorseJump());
        this.registerModule(new SkinLayers());
        this.registerModule(new SneakModule());
        this.registerModule(new ViewSyncModule());
        this.registerModule(new YawRandomizer());
        this.registerModule(new ContainerCloser());
        this.registerModule(new LadderVineFix());
        this.registerModule(new Strafe());
        this.registerModule(new SafeWalk());
        this.registerModule(new SafeWalkModule());
        this.registerModule(new ReverseStep());
        this.registerModule(new IdlePacketFilter());
        this.registerModule(new SpeedModule());
        this.registerModule(new AdvancedSpeed());
        this.registerModule(new LongJump());
        this.registerModule(new IceSpeed());
        this.registerModule(new HighJump());
        this.registerModule(new StairSpeed());
        this.registerModule(new ModuleSlimeSpeed());
        this.registerModule(new TimerSpeedModule());
        this.registerModule(new LiquidSpeed());
        this.registerModule(new BlockESP());
        this.registerModule(new BlockHighlightRender());
        this.registerModule(new ClassIntegrityVerifier());
        this.registerModule(new EntityHighlight());
        this.registerModule(new Freecam());
        this.registerModule(new HeadRotation());
        this.registerModule(new Fullbright());
        this.registerModule(new ItemArrowESP());
        this.registerModule(new KeyboardEffectModule());
        this.registerModule(new NoBob());
        this.registerModule(new BlockOverlay());
        this.registerModule(new SettingsHolder());
        this.registerModule(new TntEsp());
        this.registerModule(new TrailRenderer());
        this.registerModule(new BlockModule());
        this.registerModule(new AutoClicker());
        this.registerModule(new AutoHealModule());
        this.registerModule(new AutoSwap());
        this.registerModule(new BlockBreakModule());
        this.registerModule(new BucketAssist());
        this.registerModule(new ChecksumGuard());
        this.registerModule(new HashCheckedModuleB());
        this.registerModule(new IntegrityChecker3());
        this.registerModule(new MiningKeyHold());
        this.registerModule(new ResourcePackHandler());
        this.registerModule(new TntSwordSwitch());
        this.registerModule(new ScaffoldModule());
        this.registerModule(new AutoTool());
        this.registerModule(new AutoGapple());
        this.registerModule(new CombatModule());
        this.registerModule(new SprintReset());
        this.registerModule(new HoldClicker());
        this.registerModule(new ThemeModule());
        this.registerModule(new ChatModule());
    }

    public void registerModule(final Module module) {
        modules.add(module);
    }

    public void initModules() {
        for (final Module module : modules) {
            ClientCore.instance.eventBus.registerListener(module);
        }
        ClientCore.instance.eventBus.unregisterListener(RotationUtils.FACING);
        ClientCore.instance.eventBus.registerListener(RotationUtils.FACING);
        ClientLogger.getLogger().info("Loaded " + modules.size() + " modules.");
    }

    /** Subscribes the modules to the event bus again, after the scripts changed. */
    public void reloadModules() {
        for (final Module module : modules) {
            ClientCore.instance.eventBus.unregisterListener(module);
        }
        this.initModules();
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
