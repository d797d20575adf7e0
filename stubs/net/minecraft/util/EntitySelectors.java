// Stand-in for the game's entity filters (not part of the mod).
package net.minecraft.util;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;

public class EntitySelectors {
    /** Entities that are not spectating; the stand-in has no spectators. */
    public static final Predicate<Entity> field_180132_d = entity -> entity != null;
}
