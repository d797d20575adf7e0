package META_INF.byCCBlueX.LiquidBounce;

import java.util.ArrayList;
import java.util.List;

/**
 * The speed module: it passes its events to the selected mode. The mode list holds the modes' class names, since
 * the modes' own names are hidden.
 */
@ModuleInfo(name = "Speed", description = "Moves the player faster in the selected mode.", category = ModuleCategory.MOVEMENT)
public class SpeedModule extends Module {
    private final List<SpeedModeBase> modes = new ArrayList<>();

    public final ListValue modeValue;
    public final FloatValue speedValue = new FloatValue("Speed", 0.5F, 0.2F, 2.0F);
    public final FloatValue timerSpeed = new FloatValue("Timer", 1.0F, 0.1F, 2.0F);
    public final FloatValue motionY = new FloatValue("MotionY", 0.42F, 0.0F, 1.0F);
    public final BooleanValue strafe = new BooleanValue("Strafe", true);
    public final BooleanValue stopWhenIdle = new BooleanValue("StopWhenIdle", true);
    public final BooleanValue stopYMotion = new BooleanValue("StopYMotion", false);

    public SpeedModule() {
        this.addMode(BhopModule::new);
        this.addMode(BhopSpeed::new);
        this.addMode(BhopSpeed2::new);
        this.addMode(BhopSpeedModule::new);
        this.addMode(BunnyHop::new);
        this.addMode(BunnyHopModule::new);
        this.addMode(Client::new);
        this.addMode(GroundMotionBoost::new);
        this.addMode(GroundSpeedModule::new);
        this.addMode(IntegrityVerifier::new);
        this.addMode(MotionModule::new);
        this.addMode(NoFall::new);
        this.addMode(PlayerMovementModule::new);
        this.addMode(SelfChecksum::new);
        this.addMode(SpeedMode::new);
        this.addMode(SpeedModule2::new);
        this.addMode(SpeedModule3::new);
        this.addMode(SpeedModule4::new);
        this.addMode(SpeedModule5::new);
        this.addMode(SpeedModule6::new);
        this.addMode(SpeedModule7::new);
        this.addMode(SpeedModule8::new);
        this.addMode(SpeedModule9::new);
        this.addMode(StrafeSpeed::new);
        this.addMode(TimerBoost::new);
        this.addMode(TimerModule::new);
        this.addMode(TimerSpeedMode::new);
        this.addMode(MotionBoostModule::new);
        this.addMode(MovementResetModule::new);
        this.addMode(WaterSpeedModule::new);
        final String[] names = new String[this.modes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = this.modes.get(i).getClass().getSimpleName();
        }
        // While the module is on, a mode change switches the old mode off and the new one on
        this.modeValue = new ListValue("Mode", names, names.length == 0 ? "" : names[0]) {
            @Override
            protected void beforeChange(final String oldValue, final String newValue) {
                if (SpeedModule.this.getState()) {
                    SpeedModule.this.onDisable();
                }
            }

            @Override
            protected void afterChange(final String oldValue, final String newValue) {
                if (SpeedModule.this.getState()) {
                    SpeedModule.this.onEnable();
                }
            }
        };
    }

    /** The selected mode, or null. */
    public SpeedModeBase getMode() {
        for (final SpeedModeBase mode : this.modes) {
            if (mode.getClass().getSimpleName().equalsIgnoreCase(this.modeValue.get())) {
                return mode;
            }
        }
        return null;
    }

    @Override
    public String getTag() {
        return this.modeValue.get();
    }

    @Override
    public void onEnable() {
        mc.field_71428_T.field_74278_d = 1.0F;
        this.call(SpeedModeBase::onEnable, SpeedModeBase::setTimerSpeed);
    }

    @Override
    public void onDisable() {
        this.call(SpeedModeBase::onDisable, SpeedModeBase::resetSpeed, SpeedModeBase::resetTimerSpeed, SpeedModeBase::reset, SpeedModeBase::onReset,
                SpeedModeBase::resetState);
        mc.field_71428_T.field_74278_d = 1.0F;
        if (mc.field_71439_g != null) {
            mc.field_71439_g.field_71102_ce = 0.02F;
        }
    }

    @EventTarget
    public void onUpdate(final UpdateEvent event) {
        this.call(SpeedModeBase::onTick, SpeedModeBase::onUpdate, SpeedModeBase::updateMotion, SpeedModeBase::updateMovement,
                SpeedModeBase::tickPlayerState, SpeedModeBase::onMovementUpdate, SpeedModeBase::updateSpeed, SpeedModeBase::bunnyHop,
                SpeedModeBase::sendPositionPacket, SpeedModeBase::updateDistance, SpeedModeBase::updateOnGround,
                mode -> mode.onEvent(event), mode -> mode.handleEvent(event), mode -> mode.onUpdate(event),
                mode -> mode.onPacket(event), mode -> mode.onMotion(event));
    }

    @EventTarget
    public void onMotion(final MotionEvent event) {
        if (event.getEventState() == EventState.PRE) {
            this.call(SpeedModeBase::onMotion);
        }
    }

    @EventTarget
    public void onMove(final MoveEvent event) {
        this.call(mode -> mode.onMove(event), mode -> mode.onMotion(event), mode -> mode.onEvent(event),
                mode -> mode.onPacket(event));
    }

    @EventTarget
    public void onPacket(final PacketEvent event) {
        this.call(mode -> mode.handlePacket(event));
    }

    private void addMode(final ModeFactory factory) {
        try {
            this.modes.add(factory.create());
        } catch (final Throwable throwable) {
            ClientLogger.getLogger().error("Speed mode could not be made", throwable);
        }
    }

    private void call(final Hook... hooks) {
        final SpeedModeBase mode = this.getMode();
        if (mode == null || mc.field_71439_g == null) {
            return;
        }
        for (final Hook hook : hooks) {
            try {
                hook.call(mode);
            } catch (final Throwable throwable) {
                ClientLogger.getLogger().error("Speed mode " + mode.getClass().getSimpleName() + " failed", throwable);
            }
        }
    }

    private interface ModeFactory {
        SpeedModeBase create() throws Throwable;
    }

    private interface Hook {
        void call(SpeedModeBase mode) throws Throwable;
    }
}
