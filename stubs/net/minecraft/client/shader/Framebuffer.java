// Stand-in for the game's framebuffer (not part of the mod): its size and texture as plain state; nothing is drawn.
package net.minecraft.client.shader;

public class Framebuffer {
    public int field_147621_c;
    public int field_147618_d;
    public boolean field_147619_e;
    public int field_147617_g = -1;
    public boolean bound;

    public Framebuffer(int width, int height, boolean useDepth) {
        this.field_147621_c = width;
        this.field_147618_d = height;
        this.field_147619_e = useDepth;
    }

    public void func_147610_a(boolean setViewport) {
        this.bound = true;
    }

    public void func_147614_f() {
    }

    public void func_147608_a() {
        this.bound = false;
        this.field_147617_g = -1;
    }
}
