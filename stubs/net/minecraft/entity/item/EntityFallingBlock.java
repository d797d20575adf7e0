// Stand-in for the game's EntityFallingBlock (not part of the mod).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity {
    public EntityFallingBlock(World world) {
        super(world);
    }
}
