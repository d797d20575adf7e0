// Stand-in for the game's EntityTNTPrimed (not part of the mod).
// Stand-in for the game's lit TNT (not part of the mod).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity {
    public int field_70516_a = 80;

    public EntityTNTPrimed(World world) {
        super(world);
    }
}
