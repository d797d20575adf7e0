// Stand-in for the game's world (not part of the mod): a map of block states, air elsewhere, and its entities.
package net.minecraft.world;

import net.minecraft.world.border.WorldBorder;
import net.minecraft.util.AxisAlignedBB;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;

public class World implements IBlockAccess {
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<net.minecraft.entity.player.EntityPlayer> field_73010_i = new ArrayList<>();

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = this.blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        this.blocks.put(pos, state);
        // Always stores the state and returns true, where the game returns false for a position
        // outside its height range.
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return this.blocks.remove(pos) != null;
    }

    public boolean func_175623_d(BlockPos pos) {
        return this.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    public boolean func_72838_d(Entity entity) {
        this.field_72996_f.add(entity);
        if (entity instanceof net.minecraft.entity.player.EntityPlayer) {
            this.field_73010_i.add((net.minecraft.entity.player.EntityPlayer) entity);
        }
        return true;
    }

    /** The top of the highest solid block under any part of the box's base, or -infinity over the void. */
    public double groundBelow(AxisAlignedBB box) {
        for (int by = (int) Math.floor(box.field_72338_b + 1.0E-6) - 1; by >= 0; by--) {
            for (int bx = (int) Math.floor(box.field_72340_a); bx < box.field_72336_d; bx++) {
                for (int bz = (int) Math.floor(box.field_72339_c); bz < box.field_72334_f; bz++) {
                    if (this.func_180495_p(new BlockPos(bx, by, bz)).func_177230_c().isSolid()) {
                        return by + 1;
                    }
                }
            }
        }
        return Double.NEGATIVE_INFINITY;
    }

    /** The boxes of the solid blocks that the given box overlaps. */
    public List<net.minecraft.util.AxisAlignedBB> func_72945_a(Entity entity, net.minecraft.util.AxisAlignedBB box) {
        // Gives full cubes for solid blocks only and ignores the entity argument, while the game
        // uses each block's own collision boxes and also adds nearby entities' boxes.
        List<net.minecraft.util.AxisAlignedBB> boxes = new ArrayList<>();
        for (int x = (int) Math.floor(box.field_72340_a); x < Math.ceil(box.field_72336_d); x++) {
            for (int y = (int) Math.floor(box.field_72338_b); y < Math.ceil(box.field_72337_e); y++) {
                for (int z = (int) Math.floor(box.field_72339_c); z < Math.ceil(box.field_72334_f); z++) {
                    if (this.func_180495_p(new BlockPos(x, y, z)).func_177230_c().isSolid()) {
                        boxes.add(new net.minecraft.util.AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1));
                    }
                }
            }
        }
        return boxes;
    }

    private final net.minecraft.world.border.WorldBorder worldBorder = new net.minecraft.world.border.WorldBorder();

    public net.minecraft.world.border.WorldBorder func_175723_af() {
        return this.worldBorder;
    }

    /** The entities other than the given one whose boxes meet the box and that the filter takes. */
    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : this.field_72996_f) {
            if (entity != except && entity.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply(entity))) {
                found.add(entity);
            }
        }
        return found;
    }

    public boolean func_175667_e(BlockPos pos) {
        // Checks only the height; the game also requires the chunk to be loaded and x and z to be
        // in range.
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256;
    }
}
