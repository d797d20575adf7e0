// Stand-in for the game's sword (not part of the mod): its attack damage.
package net.minecraft.item;

public class ItemSword extends Item {
    private final float attackDamage;

    public ItemSword(float attackDamage) {
        this.attackDamage = attackDamage;
    }

    public float func_150931_i() {
        return this.attackDamage;
    }
}
