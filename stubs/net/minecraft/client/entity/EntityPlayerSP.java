// Stand-in for the game's own player (not part of the mod). Its update calls the client's event bus where the game
// hooks the mod in: the player's update, its move, then its pre and post motion around the position packet.
package net.minecraft.client.entity;

import net.minecraft.network.play.client.C0APacketAnimation;

import META_INF.byCCBlueX.LiquidBounce.ClientCore;
import META_INF.byCCBlueX.LiquidBounce.EventState;
import META_INF.byCCBlueX.LiquidBounce.MotionEvent;
import META_INF.byCCBlueX.LiquidBounce.UpdateEvent;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

import java.util.ArrayList;
import java.util.List;

public class EntityPlayerSP extends EntityPlayer {
    public MovementInput field_71158_b = new MovementInput();
    public NetHandlerPlayClient field_71174_a;
    /** The chat lines shown to the player. */
    public final List<IChatComponent> chatLines = new ArrayList<>();
    private boolean respawned;

    public EntityPlayerSP(World world, NetHandlerPlayClient netHandler) {
        super(world, "Player");
        this.field_71174_a = netHandler;
    }

    public void func_71165_d(String message) {
        this.field_71174_a.func_147297_a(new C01PacketChatMessage(message));
    }

    @Override
    public void func_145747_a(IChatComponent component) {
        this.chatLines.add(component);
    }

    public void func_71004_bE() {
        this.respawned = true;
        this.field_70128_L = false;
        this.func_70606_j(20.0F);
    }

    /** The player sneaks while its movement input says so, as the game's player does. */
    @Override
    public boolean func_70093_af() {
        return this.field_71158_b != null && this.field_71158_b.field_78899_d;
    }

    public boolean isRespawned() {
        return this.respawned;
    }

    /**
     * The player's tick: the client's update first, then, as the game's living update does, the held movement keys read
     * into its input, input to motion, the move, gravity and friction.
     */
    @Override
    public void func_70071_h_() {
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        callEvent(new UpdateEvent());
        this.field_71158_b.func_78898_a();
        this.field_70173_aa++;
        if (this.field_70737_aN > 0) {
            this.field_70737_aN--;
        }
        if (this.field_71158_b.field_78901_c && this.field_70122_E) {
            this.func_70664_aZ();
        }
        float forward = this.field_71158_b.field_78900_b;
        float strafe = this.field_71158_b.field_78902_a;
        float speed = this.field_70122_E ? 0.1F : this.field_71102_ce;
        float length = forward * forward + strafe * strafe;
        if (length >= 1.0E-4F) {
            length = Math.max(1.0F, (float) Math.sqrt(length));
            forward *= speed / length;
            strafe *= speed / length;
            double sin = Math.sin(this.field_70177_z * Math.PI / 180.0);
            double cos = Math.cos(this.field_70177_z * Math.PI / 180.0);
            this.field_70159_w += strafe * cos - forward * sin;
            this.field_70179_y += forward * cos + strafe * sin;
        }
        // The move: the client may change the distances the player moves by.
        META_INF.byCCBlueX.LiquidBounce.MoveEvent move = new META_INF.byCCBlueX.LiquidBounce.MoveEvent(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        callEvent(move);
        double moveX = move.getX();
        double moveZ = move.getZ();
        if ((move.safeWalk || this.func_70093_af()) && this.field_70122_E) {
            // As the game does for a sneaking player (or when the client asks for a safe walk): shorten the step while
            // it would leave the player's box with no block under it.
            while (moveX != 0.0 && this.field_70170_p.groundBelow(this.func_174813_aQ().func_72317_d(moveX, 0.0, 0.0)) <= this.field_70163_u - 1.0) {
                moveX = Math.abs(moveX) < 0.05 ? 0.0 : moveX - Math.signum(moveX) * 0.05;
            }
            while (moveZ != 0.0 && this.field_70170_p.groundBelow(this.func_174813_aQ().func_72317_d(moveX, 0.0, moveZ)) <= this.field_70163_u - 1.0) {
                moveZ = Math.abs(moveZ) < 0.05 ? 0.0 : moveZ - Math.signum(moveZ) * 0.05;
            }
        }
        this.func_70091_d(moveX, move.getY(), moveZ);
        if (this.field_70122_E && this.field_70181_x < 0) {
            this.field_70181_x = 0;
        }
        this.field_70181_x = (this.field_70181_x - 0.08) * 0.98;
        if (this.field_70122_E) {
            this.field_70181_x = Math.max(this.field_70181_x, 0);
        }
        float friction = this.field_70122_E ? 0.546F : 0.91F;
        this.field_70159_w *= friction;
        this.field_70179_y *= friction;
        this.func_175161_p();
    }

    private double lastReportedX;
    private double lastReportedY;
    private double lastReportedZ;
    private float lastReportedYaw;
    private float lastReportedPitch;
    private int positionUpdateTicks;

    /**
     * Sends the player's packet between the pre and post motion events, as the game does: the position when the
     * player moved (or each 20th tick), the look when it turned, the bare packet when neither.
     */
    public void func_175161_p() {
        MotionEvent pre = new MotionEvent(EventState.PRE);
        callEvent(pre);
        if (!pre.isCancelled()) {
            double dx = this.field_70165_t - this.lastReportedX;
            double dy = this.field_70163_u - this.lastReportedY;
            double dz = this.field_70161_v - this.lastReportedZ;
            boolean moved = dx * dx + dy * dy + dz * dz > 9.0E-4 || this.positionUpdateTicks >= 20;
            boolean turned = this.field_70177_z != this.lastReportedYaw || this.field_70125_A != this.lastReportedPitch;
            if (moved && turned) {
                this.field_71174_a.func_147297_a(new C03PacketPlayer.C06PacketPlayerPosLook(this.field_70165_t, this.field_70163_u,
                        this.field_70161_v, this.field_70177_z, this.field_70125_A, this.field_70122_E));
            } else if (moved) {
                this.field_71174_a.func_147297_a(new C03PacketPlayer.C04PacketPlayerPosition(this.field_70165_t, this.field_70163_u,
                        this.field_70161_v, this.field_70122_E));
            } else if (turned) {
                this.field_71174_a.func_147297_a(new C03PacketPlayer.C05PacketPlayerLook(this.field_70177_z, this.field_70125_A, this.field_70122_E));
            } else {
                this.field_71174_a.func_147297_a(new C03PacketPlayer(this.field_70122_E));
            }
            this.positionUpdateTicks++;
            if (moved) {
                this.lastReportedX = this.field_70165_t;
                this.lastReportedY = this.field_70163_u;
                this.lastReportedZ = this.field_70161_v;
                this.positionUpdateTicks = 0;
            }
            if (turned) {
                this.lastReportedYaw = this.field_70177_z;
                this.lastReportedPitch = this.field_70125_A;
            }
        }
        callEvent(new MotionEvent(EventState.POST));
    }

    private static void callEvent(Object event) {
        if (ClientCore.instance.eventBus != null) {
            ClientCore.instance.eventBus.callEvent(event);
        }
    }

    /** The jump: the client may change its upward motion or cancel it. */
    @Override
    public void func_70664_aZ() {
        META_INF.byCCBlueX.LiquidBounce.JumpEvent jump = new META_INF.byCCBlueX.LiquidBounce.JumpEvent(0.42F);
        callEvent(jump);
        if (jump.isCancelled()) {
            return;
        }
        super.func_70664_aZ();
        this.field_70181_x = jump.getMotion();
    }

    public boolean field_175171_bO;

    @Override
    public void func_71038_i() {
        super.func_71038_i();
        this.field_71174_a.func_147297_a(new C0APacketAnimation());
    }

    public int field_110320_a;
    public float field_110321_bQ;
}
