// Stand-in for the game's EntityTNTPrimed (not part of the mod).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity {
    public EntityTNTPrimed(World world) {
        super(world);
    }
    public int field_70516_a = 80;
}
