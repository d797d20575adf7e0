// Stand-in for the game's client world (not part of the mod).
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {

    /** Adds the entity under the given id. */
    public void func_73027_a(int id, net.minecraft.entity.Entity entity) {
        entity.func_145769_d(id);
        this.func_72838_d(entity);
    }

    /** Removes the entity with the given id and returns it, or null. */
    public net.minecraft.entity.Entity func_73028_b(int id) {
        for (net.minecraft.entity.Entity entity : this.field_72996_f) {
            if (entity.func_145782_y() == id) {
                this.field_72996_f.remove(entity);
                this.field_73010_i.remove(entity);
                return entity;
            }
        }
        return null;
    }
}
