// Stand-in for the game's container (not part of the mod): its slots by number.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public class Container {
    public List<Slot> field_75151_b = new ArrayList<>();

    public Slot func_75139_a(int slotId) {
        return this.field_75151_b.get(slotId);
    }

    public int field_75152_c;
}
