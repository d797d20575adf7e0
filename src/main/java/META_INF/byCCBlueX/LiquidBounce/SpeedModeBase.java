package META_INF.byCCBlueX.LiquidBounce;

import net.minecraft.client.Minecraft;

/**
 * Base of the speed module's modes. A mode has a name and gets the speed module's events while the speed module is
 * on and the mode is selected. The modes name their hooks in several ways; each name is a hook here, and the speed
 * module calls every name that belongs to an event.
 */
public class SpeedModeBase {
    public static final Minecraft mc = Module.mc;
    public static final Minecraft minecraft = Module.mc;

    private final String modeName;

    public SpeedModeBase(final String modeName) {
        this.modeName = modeName;
    }

    public String getModeName() {
        return this.modeName;
    }

    // When the speed module is switched on.
    public void onEnable() throws Throwable {
    }

    public void setTimerSpeed() throws Throwable {
    }

    // When the speed module is switched off.
    public void onDisable() throws Throwable {
    }

    public void resetSpeed() throws Throwable {
    }

    public void resetTimerSpeed() throws Throwable {
    }

    public void reset() throws Throwable {
    }

    public void onReset() throws Throwable {
    }

    public void resetState() throws Throwable {
    }

    // The player's update (once a tick).
    public void onUpdate() throws Throwable {
    }

    public void onTick() throws Throwable {
    }

    public void updateMotion() throws Throwable {
    }

    public void updateMovement() throws Throwable {
    }

    public void tickPlayerState() throws Throwable {
    }

    public void onMovementUpdate() throws Throwable {
    }

    public void updateSpeed() throws Throwable {
    }

    public void bunnyHop() throws Throwable {
    }

    public void sendPositionPacket() throws Throwable {
    }

    public void updateDistance() throws Throwable {
    }

    public void updateOnGround() throws Throwable {
    }

    public void onEvent(final UpdateEvent event) throws Throwable {
    }

    public void handleEvent(final UpdateEvent event) throws Throwable {
    }

    public void onUpdate(final UpdateEvent event) throws Throwable {
    }

    public void onPacket(final UpdateEvent event) throws Throwable {
    }

    public void onMotion(final UpdateEvent event) throws Throwable {
    }

    // Before the position packet (motion event, PRE).
    public void onMotion() throws Throwable {
    }

    // The player's move.
    public void onMove(final MoveEvent event) throws Throwable {
    }

    public void onMotion(final MoveEvent event) throws Throwable {
    }

    public void onEvent(final MoveEvent event) throws Throwable {
    }

    public void onPacket(final MoveEvent event) throws Throwable {
    }

    // A packet sent or received.
    public void handlePacket(final PacketEvent event) throws Throwable {
    }
}
