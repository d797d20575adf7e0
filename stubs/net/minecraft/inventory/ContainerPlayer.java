// Stand-in for the game's player container (not part of the mod): 0 crafting result, 1-4 crafting grid, 5-8 armour
// (helmet first), 9-35 the main inventory, 36-44 the hotbar.
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inventory) {
        for (int i = 0; i < 5; i++) {
            this.field_75151_b.add(new Slot(null, i));
        }
        for (int i = 0; i < 4; i++) {
            this.field_75151_b.add(new Slot(inventory, 36 + 3 - i));
        }
        for (int i = 9; i < 36; i++) {
            this.field_75151_b.add(new Slot(inventory, i));
        }
        for (int i = 0; i < 9; i++) {
            this.field_75151_b.add(new Slot(inventory, i));
        }
    }
}
