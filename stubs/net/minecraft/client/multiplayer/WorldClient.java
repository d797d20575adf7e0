// Stand-in for the game's client world (not part of the mod).
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
}
