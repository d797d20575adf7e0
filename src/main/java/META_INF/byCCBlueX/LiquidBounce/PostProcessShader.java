/*
 * Renders an offscreen pass and then composites it to the screen through this shader. renderPass
 * swaps the static sharedFramebuffer for a fresh one sized to the display, then clears and binds
 * it. It also saves one game setting, forces it to false and sets up the renderer for drawing.
 * renderWithColor must follow: it restores that setting and rebinds the main framebuffer. It then
 * stores the colour, radius and strength, runs the shader and draws sharedFramebuffer as a
 * full-screen quad.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.shader.Framebuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public abstract class PostProcessShader extends ShaderProgram {
	protected Minecraft mc;
	/**
	 * Static, so every subclass shares it; it stays null until the first renderPass and is
	 * replaced on each call.
	 */
	private static Framebuffer sharedFramebuffer;
	protected float red, green, blue, alpha, radius, strength;
	/**
	 * Value of the game setting captured by renderPass, written back by renderWithColor.
	 */
	private boolean savedState;

	static {
		// Runs once at class load; verifyClassIntegrity catches its own throwables, so a hash
		// mismatch only prints a stack trace.
		try {
			verifyClassIntegrity();
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	public void drawFramebuffer(Framebuffer instance) throws Throwable, IOException, IllegalArgumentException, Exception {
		ScaledResolution scaledResolution = new ScaledResolution(this.mc);

		// Draw the framebuffer texture as a full-screen quad
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, instance.field_147617_g);
		// Texture v is flipped against screen y: screen top (y 0) samples v 1, because GL textures
		// start at the bottom-left.
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2d(0.0D, 1.0D);
		GL11.glVertex2d(0.0D, 0.0D);
		GL11.glTexCoord2d(0.0D, 0.0D);
		GL11.glVertex2d(0.0D, (double)scaledResolution.func_78328_b());
		GL11.glTexCoord2d(1.0D, 0.0D);
		GL11.glVertex2d((double)scaledResolution.func_78326_a(), (double)scaledResolution.func_78328_b());
		GL11.glTexCoord2d(1.0D, 1.0D);
		GL11.glVertex2d((double)scaledResolution.func_78326_a(), 0.0D);
		GL11.glEnd();
		// Program 0 is bound here, before stopShader runs.
		GL20.glUseProgram(0);
	}

	public void renderWithColor(Color color, float radius, float strength) throws IllegalArgumentException, IllegalStateException, ClassCastException {
		try {
			GameSettings gameSettings = this.mc.field_71474_y;
			// Without a prior renderPass this writes the field's default, false.
			gameSettings.field_181151_V = this.savedState;

			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			this.mc.func_147110_a().func_147610_a(true);
			// Channels are scaled to 0..1, e.g. Color(255, 128, 0) gives 1.0, about 0.502 and 0.0.
			this.red = color.getRed() / 255.0F;
			this.green = color.getGreen() / 255.0F;
			this.blue = color.getBlue() / 255.0F;
			this.alpha = color.getAlpha() / 255.0F;
			this.radius = radius;
			this.strength = strength;
			this.mc.field_71460_t.func_175072_h();
			RenderHelper.func_74518_a();
			this.startShader();
			this.mc.field_71460_t.func_78478_c();
			// If renderPass never ran, sharedFramebuffer is null and the field read throws,
			// rethrown below.
			this.drawFramebuffer(sharedFramebuffer);
			this.stopShader();
			this.mc.field_71460_t.func_175072_h();
			GlStateManager.func_179121_F();
			GlStateManager.func_179099_b();
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	public void renderPass(float partialTicks) throws IllegalStateException, IndexOutOfBoundsException, ClassCastException {
		GlStateManager.func_179141_d();
		GlStateManager.func_179094_E();
		GlStateManager.func_179123_a();
		// The old buffer is released before the replacement is allocated.
		sharedFramebuffer = this.createFramebuffer(sharedFramebuffer);
		sharedFramebuffer.func_147614_f();
		sharedFramebuffer.func_147610_a(true);

		// Remember the game setting so renderWithColor can restore it
		GameSettings gameSettings = this.mc.field_71474_y;
		this.savedState = gameSettings.field_181151_V;
		gameSettings.field_181151_V = false;
		this.mc.field_71460_t.func_78479_a(partialTicks, 0);
	}

	public Framebuffer createFramebuffer(Framebuffer framebuffer) throws IllegalStateException, RuntimeException {
		if(framebuffer != null) {
			framebuffer.func_147608_a();
		}

		// Uses the full display pixel size, while drawFramebuffer's quad uses scaled units.
		int displayWidth = this.mc.field_71443_c;
		return new Framebuffer(displayWidth, this.mc.field_71440_d, true);
	}

	public PostProcessShader(String string) throws IndexOutOfBoundsException, RuntimeException {
		super(string);
		this.mc = Minecraft.func_71410_x();
		// Defaults until renderWithColor overwrites them.
		this.alpha = 1.0F;
		this.radius = 2.0F;
		this.strength = 1.0F;
	}

	// Compares the SHA-1 of PositionState's class file against a fixed hash
	private static void verifyClassIntegrity() throws ClassNotFoundException, Exception, IllegalArgumentException, IllegalStateException, IndexOutOfBoundsException, IOException, Throwable, ClassCastException {
		try {
			Class var4 = PositionState.class;
			// Builds the class-file path, e.g. a.b.C becomes /a/b/C.class.
			InputStream is = var4.getResourceAsStream("/" + PositionState.class.getName().replace('.', '/') + ".class");
			byte[] byArray = new byte[1024];
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");

			int n;
			// Reads 1024-byte chunks until read returns -1; zero-length reads add nothing to the
			// digest.
			do {
				n = is.read(byArray);
				if(n > 0) {
					messageDigest.update(byArray, 0, n);
				}
			} while(n != -1);

			is.close();
			byte[] digest = messageDigest.digest();
			// On a mismatch the thrown Throwable is caught just below and only printed.
			if(!DatatypeConverter.printHexBinary(digest).equals("04DA8AB27B7DC0CD679FF111E61C1B6E659F7FA2")) {
				throw new Throwable("SVbsPmJw");
			}
		} catch (Throwable exception) {
			exception.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased, so any checked throwable escapes unchecked; the method never
		// returns, letting callers write throw.
		throw (T) thrown;
	}
}
