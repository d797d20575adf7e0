// Stand-in for the game's use-item packet (not part of the mod).
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

public class C08PacketPlayerBlockPlacement implements Packet<Object> {
    private final ItemStack stack;

    public C08PacketPlayerBlockPlacement(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack func_149574_g() {
        return this.stack;
    }
}
