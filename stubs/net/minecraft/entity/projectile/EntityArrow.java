// Stand-in for the game's arrow (not part of the mod).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityArrow extends Entity {
    public EntityArrow(World world) {
        super(world);
    }
}
