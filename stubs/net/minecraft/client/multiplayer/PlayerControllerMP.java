// Stand-in for the game's player controller (not part of the mod): the game mode as plain state.
package net.minecraft.client.multiplayer;

import META_INF.byCCBlueX.LiquidBounce.ClickBlockEvent;
import META_INF.byCCBlueX.LiquidBounce.ClientCore;
import META_INF.byCCBlueX.LiquidBounce.Module;
import META_INF.byCCBlueX.LiquidBounce.ModuleManager;
import META_INF.byCCBlueX.LiquidBounce.Reach;
import META_INF.byCCBlueX.LiquidBounce.AttackEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class PlayerControllerMP {
    public boolean survival = true;

    /** Whether the game mode shows the HUD's survival parts (health, armour). */
    public boolean func_78762_g() {
        return this.survival;
    }
    private final Minecraft mc;
    private int currentPlayerItem;

    public PlayerControllerMP(Minecraft mc) {
        this.mc = mc;
    }

    /** A click on a slot of the player's container; mode 1 (shift-click) moves the stack to the first free hotbar slot. */
    public ItemStack func_78753_a(int windowId, int slotId, int mouseButton, int mode, EntityPlayer player) {
        Slot slot = player.field_71069_bz.func_75139_a(slotId);
        ItemStack stack = slot.func_75211_c();
        if (mode == 1 && stack != null && slotId >= 9 && slotId < 36) {
            for (int i = 36; i < 45; i++) {
                Slot hotbar = player.field_71069_bz.func_75139_a(i);
                if (hotbar.func_75211_c() == null) {
                    hotbar.func_75215_d(stack);
                    slot.func_75215_d(null);
                    break;
                }
            }
        }
        return stack;
    }

    /** The player's reach: the game's, or the client's range while that module is on (the client's hook). */
    public float func_78757_d() {
        Module range = ModuleManager.getModule(Reach.class);
        if (range != null && range.getState()) {
            return ((Reach) range).getMaxValue();
        }
        return this.survival ? 4.5F : 5.0F;
    }

    /** The player starts to break a block within reach (from the eyes to the block's centre). */
    public boolean func_180511_b(BlockPos pos, EnumFacing face) {
        EntityPlayerSP player = this.mc.field_71439_g;
        double dx = pos.func_177958_n() + 0.5 - player.field_70165_t;
        double dy = pos.func_177956_o() + 0.5 - player.field_70163_u - player.func_70047_e();
        double dz = pos.func_177952_p() + 0.5 - player.field_70161_v;
        if (dx * dx + dy * dy + dz * dz > this.func_78757_d() * this.func_78757_d()) {
            return false;
        }
        if (ClientCore.instance.eventBus != null) {
            ClientCore.instance.eventBus.callEvent(new ClickBlockEvent(pos, face));
        }
        this.func_78765_e();
        this.mc.func_147114_u().func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.START_DESTROY_BLOCK, pos, face));
        return true;
    }

    /** Uses the item in the hand. */
    public boolean func_78769_a(EntityPlayer player, World world, ItemStack stack) {
        this.func_78765_e();
        this.mc.func_147114_u().func_147297_a(new C08PacketPlayerBlockPlacement(stack));
        return stack != null;
    }

    /** A right click on a block's face: the game hands it to the held item's use on that block. */
    public boolean func_178890_a(EntityPlayerSP player, WorldClient world, ItemStack stack, BlockPos pos, EnumFacing side, Vec3 hitVec) {
        this.func_78765_e();
        this.mc.func_147114_u().func_147297_a(new C08PacketPlayerBlockPlacement(stack));
        return stack != null && stack.func_179546_a(player, world, pos, side, (float) (hitVec.field_72450_a - pos.func_177958_n()),
                (float) (hitVec.field_72448_b - pos.func_177956_o()), (float) (hitVec.field_72449_c - pos.func_177952_p()));
    }

    /** Tells the server the held slot when it changed. */
    public void func_78765_e() {
        int current = this.mc.field_71439_g.field_71071_by.field_70461_c;
        if (current != this.currentPlayerItem) {
            this.currentPlayerItem = current;
            this.mc.func_147114_u().func_147297_a(new C09PacketHeldItemChange(current));
        }
    }

    /** The player attacks an entity. */
    public void func_78764_a(EntityPlayer player, Entity target) {
        this.func_78765_e();
        if (ClientCore.instance.eventBus != null) {
            ClientCore.instance.eventBus.callEvent(new AttackEvent(target));
        }
    }
}
