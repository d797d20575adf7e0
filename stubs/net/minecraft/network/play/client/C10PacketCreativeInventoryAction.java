// Stand-in for the game's creative inventory packet (not part of the mod).
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

public class C10PacketCreativeInventoryAction implements Packet<Object> {
    private final int slotId;
    private final ItemStack stack;

    public C10PacketCreativeInventoryAction(int slotId, ItemStack stack) {
        this.slotId = slotId;
        this.stack = stack;
    }

    public int func_149627_c() {
        return this.slotId;
    }

    public ItemStack func_149625_d() {
        return this.stack;
    }
}
