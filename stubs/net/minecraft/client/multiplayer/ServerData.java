// Stand-in for the game's server entry (not part of the mod): plain fields.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String field_78847_a;
    public String field_78845_b;
    public String field_78846_c;
    public String field_78843_d;
    public long field_78844_e;
    public int field_82821_f = 47;
    public String field_82822_g = "1.8.9";

    public ServerData(String name, String ip) {
        this.field_78847_a = name;
        this.field_78845_b = ip;
    }
}
