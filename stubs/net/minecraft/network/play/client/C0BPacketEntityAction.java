// Stand-in for the game's entity action packet (not part of the mod).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0BPacketEntityAction implements Packet<Object> {
}
