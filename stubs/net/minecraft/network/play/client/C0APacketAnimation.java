// Stand-in for the game's arm swing packet (not part of the mod).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0APacketAnimation implements Packet<Object> {
}
