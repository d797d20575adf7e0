// Stand-in for the game (not part of the mod): the members the mod uses, as plain state.
package net.minecraft.client;

import net.minecraft.entity.Entity;
import net.minecraft.util.MovingObjectPosition;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import java.io.File;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.Session;
import net.minecraft.util.Timer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GameSettings field_71474_y = new GameSettings();
    public GuiScreen field_71462_r;
    public Session field_71449_j = new Session("Player", "", "", "legacy");
    public File field_71412_D = new File(System.getProperty("game.dir", "run"));
    public Timer field_71428_T = new Timer(20.0F);
    public FontRenderer field_71466_p = new FontRenderer();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    private final SoundHandler soundHandler = new SoundHandler();
    private boolean fullscreen;

    public static Minecraft func_71410_x() {
        return instance;
    }

    /**
     * Opens a screen (null closes the current one), as the game does: opening one lets go of every key binding; the
     * client's screen event is called once it is set up.
     */
    public void func_147108_a(GuiScreen screen) {
        if (this.field_71462_r != null) {
            this.field_71462_r.func_146281_b();
        }
        this.field_71462_r = screen;
        if (screen != null) {
            KeyBinding.func_74506_a();
            screen.func_146280_a(this, this.field_71443_c / 2, this.field_71440_d / 2);
        }
        if (META_INF.byCCBlueX.LiquidBounce.ClientCore.instance.eventBus != null) {
            META_INF.byCCBlueX.LiquidBounce.ClientCore.instance.eventBus.callEvent(new META_INF.byCCBlueX.LiquidBounce.ScreenEvent(screen));
        }
    }

    /** Loads a world, or leaves it (null), as the game does; the client's world event is called first. */
    public void func_71353_a(WorldClient world) {
        if (META_INF.byCCBlueX.LiquidBounce.ClientCore.instance.eventBus != null) {
            META_INF.byCCBlueX.LiquidBounce.ClientCore.instance.eventBus.callEvent(new META_INF.byCCBlueX.LiquidBounce.WorldEvent(world));
        }
        this.field_71441_e = world;
        if (world == null) {
            this.field_71439_g = null;
        }
    }

    public NetHandlerPlayClient func_147114_u() {
        return this.field_71439_g == null ? null : this.field_71439_g.field_71174_a;
    }

    public SoundHandler func_147118_V() {
        return this.soundHandler;
    }

    public boolean func_71372_G() {
        return this.fullscreen;
    }

    public void func_71352_k() {
        this.fullscreen = !this.fullscreen;
    }

    /**
     * A key of the keyboard going down or up, as the game's tick takes it: the bindings with that code are held from
     * its going down until it goes up, one press counted per down, and the client's key event is called; while a
     * screen is open a key going down goes to the screen as typed instead.
     */
    public void keyboardEvent(int key, boolean down) {
        if (down && this.field_71462_r != null) {
            try {
                this.field_71462_r.keyTyped('\0', key);
            } catch (java.io.IOException exception) {
                throw new java.io.UncheckedIOException(exception);
            }
            return;
        }
        KeyBinding.func_74510_a(key, down);
        if (down) {
            KeyBinding.func_74507_a(key);
        }
        if (down && META_INF.byCCBlueX.LiquidBounce.ClientCore.instance.eventBus != null) {
            try {
                META_INF.byCCBlueX.LiquidBounce.ClientCore.instance.eventBus.callEvent(new META_INF.byCCBlueX.LiquidBounce.KeyEvent(key));
            } catch (Throwable throwable) {
                throw new IllegalStateException(throwable);
            }
        }
    }

    /**
     * The mouse's last event, which the game reads from the mouse (LWJGL's, which needs a display) and a screen's mouse
     * input takes: its place on the screen, its button and whether the button went down (the main sets them).
     */
    public int mouseX;
    public int mouseY;
    public int mouseButton = -1;
    public boolean mouseButtonDown;

    /** A mouse button going down or up: the bindings with its code (button - 100) are held as for a key. */
    public void mouseEvent(int button, boolean down) {
        if (!down || this.field_71462_r == null) {
            KeyBinding.func_74510_a(button - 100, down);
            if (down) {
                KeyBinding.func_74507_a(button - 100);
            }
        }
    }

    /** One game tick: the player's update, then the open screen's. */
    public void func_71407_l() {
        if (this.field_71439_g != null) {
            this.field_71439_g.func_70071_h_();
        }
        if (this.field_71462_r != null) {
            this.field_71462_r.func_73876_c();
        }
    }

    public PlayerControllerMP field_71442_b = new PlayerControllerMP(this);
    private final RenderItem renderItem = new RenderItem();
    private final RenderManager renderManager = new RenderManager();

    public RenderItem func_175599_af() {
        return this.renderItem;
    }

    public RenderManager func_175598_ae() {
        return this.renderManager;
    }

    public net.minecraft.util.MovingObjectPosition field_71476_x;
    public net.minecraft.client.renderer.EntityRenderer field_71460_t = new net.minecraft.client.renderer.EntityRenderer(this);
    private final net.minecraft.client.shader.Framebuffer framebuffer = new net.minecraft.client.shader.Framebuffer(854, 480, true);

    public net.minecraft.client.shader.Framebuffer func_147110_a() {
        return this.framebuffer;
    }

    public Entity func_175606_aa() {
        return this.renderViewEntity != null ? this.renderViewEntity : this.field_71439_g;
    }

    private Entity renderViewEntity;
    public net.minecraft.client.multiplayer.ServerData currentServerData;

    /** The entity the camera follows. */
    public void func_175607_a(Entity entity) {
        this.renderViewEntity = entity;
    }

    public net.minecraft.client.multiplayer.ServerData func_147104_D() {
        return this.currentServerData;
    }

    public Session func_110432_I() {
        return this.field_71449_j;
    }
}
