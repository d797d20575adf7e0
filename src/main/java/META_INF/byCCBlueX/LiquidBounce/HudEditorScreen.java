/*
 * Runs an in-game screen for arranging the elements held by ClientCore.instance.hud. Each frame it
 * draws those elements, and the mouse wheel rescales the one under the cursor. A left click
 * selects an element, the Delete key or the remove button removes the selected one, and closing
 * the screen saves the HUD config. A static initialiser first runs a SHA-1 check on GuardedClass,
 * then builds sixteen labels in debugLayers by passing pairs of entries from encoded through one
 * of four char transforms. The edit and done buttons switch between two modes: normal mode
 * forwards mouse and key input to the HUD, while edit mode shows a column of buttons that each add
 * one preset element. closeAfterPress is set by the button handler and read by the click handler,
 * so a click on a button never also reaches the elements.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class HudEditorScreen extends GuiScreen {
    private GuiButton editButton;
    private GuiButton resetButton;
    private GuiButton removeButton;

    /**
     * True while the edit-mode buttons are in field_146292_n. The draw, click, release and key
     * handlers each read it to choose their path.
     */
    private boolean isEdit;
    private GuiButton addTextButton;
    private GuiButton addEnabledModulesButton;
    private GuiButton addTogglerButton;
    private GuiButton addModelButton;
    private GuiButton addArmorButton;
    private GuiButton addSortedModulesButton;
    private GuiButton addNotificationsButton;
    private GuiButton addImageButton;

    /**
     * Target of the Delete key and of button 1. It is cleared once the element leaves the HUD's
     * list, on any click outside the layout box (before the hover loop may pick a new one), and on
     * reset.
     */
    public Element selectedElement;
    private GuiButton doneButton;
    private ScrollLayout scrollLayout;

    private boolean closeAfterPress;
    /**
     * Sixteen labels: entries 0 to 11 caption the buttons, and entries 12 to 15 are the title and
     * text pairs shown by the image-file checks.
     */
    private static String[] debugLayers;
    /**
     * Thirty-two strings read as (text, key) pairs; initStrings sets every entry to null after
     * reading it.
     */
    private static String[] encoded;

    /**
     * XORs each char of text with the key char at position i modulo the key length, so the output
     * has the text's length. For example, 'a' (0x61) XOR 'B' (0x42) gives 0x23, '#'.
     */
    private static String xorText(String text, String key) {
        char[] keyChars = key.toCharArray();
        "".length();

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            result.append((char) (text.charAt(i) ^ keyChars[i % keyChars.length]));
        }

        "".isEmpty();
        return result.toString();
    }

    static {
        // Runs before the strings are built; a failed check is only printed.
        verifyChecksum();

        "   ".isEmpty();
        // The encoded strings and their keys are carried in the source file name.
        Exception e = new Exception();
        // Frame 0 is this static initialiser, so the file name read here is this class's own
        // source-file attribute.
        StackTraceElement stackTraceElement = e.getStackTrace()[0];
        String fileName = stackTraceElement.getFileName();
        // Where the name doesn't split on U+205F into 32 parts, the labels stay blank.
        String[] parts = StringTable.split(fileName, "\u205f", 32);
        // encoded must be assigned before initStrings runs, because that method reads all 32
        // entries.
        encoded = parts;

        // Sized to match the sixteen pairs that initStrings writes.
        debugLayers = new String[16];
        initStrings();
    }

    /**
     * For slot i from 0 to 15, reads encoded[2i] as the text and encoded[2i+1] as the key, writes
     * the result to debugLayers[i] and nulls both entries. A second call would therefore pass
     * nulls and throw NullPointerException. xorText, xorStrings and xorSequences give the same
     * output for the same pair, so only slot 5, which uses shiftText, depends on which transform
     * is picked.
     */
    private static void initStrings() {
        String text;
        String key;

        text = encoded[0];
        encoded[0] = null;
        key = encoded[1];
        encoded[1] = null;
        debugLayers[0] = xorStrings(text, key);

        text = encoded[2];
        encoded[2] = null;
        key = encoded[3];
        encoded[3] = null;
        debugLayers[1] = xorText(text, key);

        text = encoded[4];
        encoded[4] = null;
        key = encoded[5];
        encoded[5] = null;
        debugLayers[2] = xorStrings(text, key);

        text = encoded[6];
        encoded[6] = null;
        key = encoded[7];
        encoded[7] = null;
        debugLayers[3] = xorText(text, key);

        text = encoded[8];
        encoded[8] = null;
        key = encoded[9];
        encoded[9] = null;
        debugLayers[4] = xorText(text, key);

        text = encoded[10];
        encoded[10] = null;
        key = encoded[11];
        encoded[11] = null;
        debugLayers[5] = shiftText(text, key);

        text = encoded[12];
        encoded[12] = null;
        key = encoded[13];
        encoded[13] = null;
        debugLayers[6] = xorStrings(text, key);

        text = encoded[14];
        encoded[14] = null;
        key = encoded[15];
        encoded[15] = null;
        debugLayers[7] = xorSequences(text, key);

        text = encoded[16];
        encoded[16] = null;
        key = encoded[17];
        encoded[17] = null;
        debugLayers[8] = xorSequences(text, key);

        text = encoded[18];
        encoded[18] = null;
        key = encoded[19];
        encoded[19] = null;
        debugLayers[9] = xorText(text, key);

        text = encoded[20];
        encoded[20] = null;
        key = encoded[21];
        encoded[21] = null;
        debugLayers[10] = xorStrings(text, key);

        text = encoded[22];
        encoded[22] = null;
        key = encoded[23];
        encoded[23] = null;
        debugLayers[11] = xorSequences(text, key);

        text = encoded[24];
        encoded[24] = null;
        key = encoded[25];
        encoded[25] = null;
        debugLayers[12] = xorStrings(text, key);

        text = encoded[26];
        encoded[26] = null;
        key = encoded[27];
        encoded[27] = null;
        debugLayers[13] = xorStrings(text, key);

        text = encoded[28];
        encoded[28] = null;
        key = encoded[29];
        encoded[29] = null;
        debugLayers[14] = xorStrings(text, key);

        text = encoded[30];
        encoded[30] = null;
        key = encoded[31];
        encoded[31] = null;
        debugLayers[15] = xorText(text, key);
    }

    /**
     * Same XOR as xorText, but it fills a char array of the text's length instead of using a
     * StringBuilder.
     */
    private static String xorStrings(String text, String key) {
        char[] x = text.toCharArray();
        "   ".isEmpty();
        char[] y = key.toCharArray();
        char[] z = new char[x.length];
        for (int i = 0; i < x.length; i++) {
            z[i] = (char) (x[i] ^ y[i % y.length]);
        }

        "".toString();
        return new String(z);
    }

    /**
     * Same XOR again, taking any CharSequence and converting both arguments with toString first.
     */
    private static String xorSequences(CharSequence text, CharSequence key) {
        char[] x = text.toString().toCharArray();
        "    ".isEmpty();
        char[] y = key.toString().toCharArray();
        char[] z = new char[x.length];
        for (int i = 0; i < x.length; i++) {
            z[i] = (char) (x[i] ^ y[i % y.length]);
        }

        "   ".isEmpty();
        return new String(z);
    }

    /**
     * Subtracts one fixed amount from every char: the sum of the key's chars plus the key length,
     * minus the key length once more inside the loop. For key "ab", sum = 97 + 98 + 2 = 197, so
     * each char drops by 199. The long result is cast to char, keeping its low 16 bits, so 'A'
     * (65) wraps to 65536 - 134 = 65402.
     */
    private static String shiftText(String text, String key) {
        long sum = 0;

        for (char c : key.toCharArray()) {
            sum += c;
        }
        " ".length();

        sum += key.length();

        "".toString();
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            builder.append((char) (c - sum - key.length()));
        }

        "".equals(null);
        return builder.toString();
    }

    // Prints a mismatch when the guarded class's bytes don't match the expected SHA-1.
    private static void verifyChecksum() {
        // A digest mismatch, I/O errors, a missing SHA-1 provider or a null stream are only
        // printed, and initialisation goes on.
        try {
            try {
                Class<?> guarded = GuardedClass.class;
                // Builds the classpath path from the binary name, so a.b.C becomes "/a/b/C.class",
                // and reads the class file's raw bytes.
                InputStream in = guarded.getResourceAsStream(
                        "/" + GuardedClass.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                int read;
                // read returns -1 at end of stream; reads of zero bytes are skipped by the read >
                // 0 test.
                do {
                    read = in.read(buffer);
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
                in.close();
                // printHexBinary produces uppercase hex, so the digest is compared against a
                // 40-digit uppercase constant, one SHA-1 digest of 20 bytes.
                if (!DatatypeConverter.printHexBinary(digest.digest())
                        .equals("A5BA135AC7267CA0C993E496DF4F651C4E7A9D5F")) {
                    // Throwing here sends a mismatch into the same catch that prints I/O and
                    // provider failures.
                    throw new Throwable("gtn");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            // Reached only if printStackTrace itself throws.
            throw rethrow(t);
        }
    }

    /**
     * Rethrows any Throwable unchanged without declaring it. The cast to T is erased, and the
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * A placeholder layout at (2, 2) keeps scrollLayout non-null until the setup method replaces
     * it with one centred on the screen.
     */
    public HudEditorScreen() {
        super();
        "  ".length();
        scrollLayout = new ScrollLayout(this, 2, 2);
    }

    @Override
    public void func_73866_w_() {
        Keyboard.enableRepeatEvents(true);

        "   ".length();
        // Rebuilt on each setup so the layout tracks the current screen size.
        scrollLayout = new ScrollLayout(this, this.field_146294_l / 2, this.field_146295_m / 2);

        // Three 60-wide buttons 5 px apart span width/2 - 95 to width/2 + 95. On a 400-wide screen
        // they start at x = 105, 170 and 235.
        this.field_146292_n.add(this.removeButton = new GuiButton(1,
                (field_146294_l / 2 - 95), 2, 60, 20, debugLayers[0]));
        this.field_146292_n.add(this.resetButton = new GuiButton(12,
                (field_146294_l / 2 - 30), 2, 60, 20, debugLayers[1]));
        this.field_146292_n.add(this.editButton = new GuiButton(2,
                (field_146294_l / 2 + 35), 2, 60, 20, debugLayers[2]));
        // Reset to normal mode to match the three-button list built here.
        isEdit = false;
        "   ".isEmpty();
        // The edit-mode buttons are only added to the list while editing.
        this.addTextButton = new GuiButton(3,
                (field_146294_l / 2 - 100),
                (field_146295_m / 4 + 48),
                debugLayers[3]);
        // The edit buttons stack 25 px apart below height/4 + 48; on a 240-high screen, text sits
        // at y = 108 and done at y = 308.
        this.addEnabledModulesButton = new GuiButton(4,
                (field_146294_l / 2 - 100),
                (field_146295_m / 4 + 48) + 25,
                debugLayers[4]);
        this.addTogglerButton = new GuiButton(5,
                (field_146294_l / 2 - 100),
                (field_146295_m / 4 + 48) + 50,
                debugLayers[5]);
        this.addModelButton = new GuiButton(7,
                (field_146294_l / 2 - 100),
                (field_146295_m / 4 + 48) + 75,
                debugLayers[6]);
        this.addArmorButton = new GuiButton(8,
                (field_146294_l / 2 - 100),
                (field_146295_m / 4 + 48) + 100,
                debugLayers[7]);
        this.addSortedModulesButton = new GuiButton(9,
                (field_146294_l / 2 - 100),
                (field_146295_m / 4 + 48) + 125,
                debugLayers[8]);
        this.addNotificationsButton = new GuiButton(10,
                (field_146294_l / 2 - 100),
                (field_146295_m / 4 + 48) + 150,
                debugLayers[9]);
        this.addImageButton = new GuiButton(11,
                (field_146294_l / 2 - 100),
                (field_146295_m / 4 + 48) + 175,
                debugLayers[10]);
        this.doneButton = new GuiButton(6,
                (field_146294_l / 2 - 100),
                (field_146295_m / 4 + 48) + 200,
                debugLayers[11]);

        super.func_73866_w_();
    }


    @Override
    public void func_73863_a(final int x, final int y, final float partialTicks) {
        "".length();
        // The toggler button stays enabled only while the HUD holds no ToggleModuleElement, so
        // this screen cannot add a second one.
        this.addTogglerButton.field_146124_l = true;

        for (Element element : ClientCore.instance.hud.getElements()) {
            if (element instanceof ToggleModuleElement) {
                "".toCharArray();
                this.addTogglerButton.field_146124_l = false;
                break;
            }
        }


        "  ".isEmpty();
        // A translucent black bar, 200 wide and 25 high, sits behind the top buttons.
        Gui.func_73734_a(
                field_146294_l / 2 - 100,
                0,
                field_146294_l / 2 + 100,
                25,
                Integer.MIN_VALUE
        );
        // Elements are updated before they are drawn, so each frame draws their current state.
        ClientCore.instance.hud.updateElements();

        " ".toString().toString();
        ClientCore.instance.hud.drawElements(x, y);

        // Drops a selection that was removed elsewhere, for example by Delete or reset.
        if (!ClientCore.instance.hud.getElements().contains(selectedElement)) {
            selectedElement = null;
        }
        "  ".toString().length();
        // LWJGL's getDWheel returns the movement since its last call and then resets. It is read
        // once here and shared by the layout and the scaling code.
        int wheel = Mouse.getDWheel();

        "   ".toCharArray();
        this.scrollLayout.draw(x, y, wheel);

        " ".isEmpty();
        if (isEdit) {
            "   ".toString().toCharArray();
            // super draws every listed button first. The full-screen gradient then covers them and
            // the HUD, and the edit buttons are drawn again on top.
            super.func_73863_a(x, y, partialTicks);

            func_73733_a(0, 0, field_146294_l, field_146295_m, -1072689136, -804253680);
            " ".toCharArray();
            addTextButton.func_146112_a(field_146297_k, x, y);
            addEnabledModulesButton.func_146112_a(field_146297_k, x, y);
            "   ".toCharArray();
            addTogglerButton.func_146112_a(field_146297_k, x, y);
            " ".length();
            doneButton.func_146112_a(field_146297_k, x, y);
            " ".toString();
            addModelButton.func_146112_a(field_146297_k, x, y);
            "   ".equals(null);
            addArmorButton.func_146112_a(field_146297_k, x, y);
            " ".isEmpty();
            addSortedModulesButton.func_146112_a(field_146297_k, x, y);
            " ".toCharArray();
            addNotificationsButton.func_146112_a(field_146297_k, x, y);
            "  ".length();
            addImageButton.func_146112_a(field_146297_k, x, y);
        } else {
            "   ".toString().equals(null);
            // Only the first hovered element in list order is rescaled, by 0.05 per frame in the
            // wheel's direction. Dividing the mouse position by the scale tests the element in
            // unscaled space: at scale 2.0, mouse (100, 60) tests (50, 30).
            for (Element element : ClientCore.instance.hud.getElements()) {
                " ".equals(null);
                int eX = (int) (x / element.getScale());
                "   ".length();
                int eY = (int) (y / element.getScale());
                " ".equals(null);
                if (element.isHovered(eX, eY)) {
                    float scale = element.getScale() + (wheel > 0 ? 0.05f : (wheel < 0 ? -0.05f : 0));
                    element.setScale(scale);
                    break;
                }
            }

            "  ".equals(null);
            // Refreshed each normal-mode frame, so the remove button only works while something is
            // selected.
            removeButton.field_146124_l = selectedElement != null;
            super.func_73863_a(x, y, partialTicks);
        }
    }

    @Override
    public void func_146281_b() {
        // Undoes the key repeat turned on during setup.
        Keyboard.enableRepeatEvents(false);

        FileManager manager = ClientCore.instance.fileManager;
        // Saving hudConfig on every close keeps changes made here, including scaling and removals.
        manager.save(ClientCore.instance.fileManager.hudConfig);

        super.func_146281_b();
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        "  ".length();

        // super passes button presses to func_146284_a, which sets closeAfterPress before control
        // returns here.
        super.func_73864_a(mouseX, mouseY, mouseButton);

        // Set by a button press during the super call.
        if (closeAfterPress) {
            closeAfterPress = false;
            return;
        }

        // In edit mode, clicks reach only the buttons, never the HUD elements or the selection.
        if (isEdit) {
            return;

        }

        " ".toString();
        ScrollLayout layout = scrollLayout;

        "   ".toCharArray();
        // The HUD sees every normal-mode click with any mouse button, before the selection logic
        // runs.
        ClientCore.instance.hud.handleMouseClick(mouseX, mouseY, mouseButton);

        "  ".toString().length();
        // The layout's clickable height is capped at 200.
        if (mouseX >= layout.getX() &&
                mouseX <= layout.getX() + layout.getWidth() &&
                mouseY >= layout.getY() &&
                mouseY <= layout.getY() +
                        (layout.getHeight() > 200 ? 200 : layout.getHeight())) {
            "  ".toCharArray();
        } else {
            // A click outside the layout box clears the selection; the loop below may select again
            // right away.
            selectedElement = null;
        }


        " ".toString();
        // Only a left click selects, and it takes the first hovered element in list order, testing
        // in each element's unscaled space.
        for (Element element : ClientCore.instance.hud.getElements()) {
            if (mouseButton == 0) {
                " ".equals(null);
                int eX = (int) (mouseX / element.getScale());
                "   ".length();
                int eY = (int) (mouseY / element.getScale());
                " ".equals(null);
                if (element.isHovered(eX, eY)) {
                    "".toString();
                    selectedElement = element;
                    break;
                }
            }
        }
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        super.func_146286_b(mouseX, mouseY, state);

        // A release is forwarded to the HUD only outside edit mode.
        if (isEdit) {
            return;
        }

        " ".toCharArray();
        ClientCore.instance.hud.handleMouseReleased();

    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // In edit mode, keys go straight to super, so Delete and the HUD's key handling are
        // skipped.
        if (isEdit) {
            "   ".equals(null);
            super.func_73869_a(typedChar, keyCode);
            return;
        }

        "   ".toCharArray();
        if (Keyboard.KEY_DELETE == keyCode) {
            "   ".equals(null);
            if (selectedElement != null) {
                " ".isEmpty();
                // selectedElement is left set here; the next frame clears it once the element is
                // gone from the list.
                ClientCore.instance.hud.removeElement(selectedElement);
            }
        }

        "  ".isEmpty();
        // Escape skips the elements and goes only to super.
        if (Keyboard.KEY_ESCAPE != keyCode)
            ClientCore.instance.hud.handleKey(typedChar, keyCode);

        "   ".toCharArray();
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_146284_a(GuiButton clickedButton) throws IOException {
        "         ".length();
        // Set for every button id, including the image case that returns early, so the click
        // handler stops after any button press.
        closeAfterPress = true;

        " ".toCharArray();
        switch (clickedButton.field_146127_k) {
            // Removes the selected element; the reference itself is cleared by the next frame's
            // check.
            case 1: {
                "".equals(null);
                if (selectedElement != null) {
                    "".toCharArray();
                    ClientCore.instance.hud.removeElement(selectedElement);
                }
                break;
            }

            // Enters edit mode: lists the nine edit buttons and disables the three top buttons so
            // they cannot be pressed under the overlay.
            case 2: {
                field_146292_n.add(addTextButton);
                "   ".toString().isEmpty();
                field_146292_n.add(addEnabledModulesButton);
                "   ".isEmpty();
                field_146292_n.add(addTogglerButton);
                "".toCharArray();
                field_146292_n.add(addModelButton);
                field_146292_n.add(addArmorButton);
                "".toCharArray();
                field_146292_n.add(doneButton);
                "  ".isEmpty();

                "  ".equals(null);
                field_146292_n.add(addSortedModulesButton);
                "  ".isEmpty();
                field_146292_n.add(addNotificationsButton);
                field_146292_n.add(addImageButton);

                editButton.field_146124_l = false;
                resetButton.field_146124_l = false;

                removeButton.field_146124_l = false;
                "      ".isEmpty();

                isEdit = true;
                break;
            }

            // Each add case appends one element with a fixed font, offset, scale or anchor; the
            // user then positions it on the HUD.
            case 3: {
                " ".toCharArray();
                ClientCore.instance.hud.addElement(new TextElement()
                        .name("")
                        .shadow(true)
                        .bold(false)
                        .font(Fonts.fontA)
                        .setOffsetX(2)
                        .setOffsetY(2)
                        .setScale(1.0F)
                        .setAnchor(new Anchor(Anchor.SortKey.NAME, Anchor.SortOrder.ASCENDING))
                );
                break;
            }

            case 4: {
                "  ".isEmpty();
                ClientCore.instance.hud.addElement(new EnabledModulesElement()
                        .font(Fonts.fontB)
                        .setOffsetX(2)
                        .setOffsetY(25)
                        .setAnchor(
                                new Anchor(Anchor.SortKey.NAME, Anchor.SortOrder.ASCENDING)
                        )
                );
                break;
            }

            case 5: {
                "".toString();
                ClientCore.instance.hud.addElement(new ToggleModuleElement()
                        .font(Fonts.fontA)
                        .setOffsetX(0)
                        .setOffsetY(2)
                        .setAnchor(
                                new Anchor(Anchor.SortKey.INDEX, Anchor.SortOrder.ASCENDING)
                        )
                );
                break;
            }

            // Leaves edit mode by unlisting the same nine buttons. The remove button is enabled
            // here, but the next normal-mode frame resets it from selectedElement.
            case 6: {
                field_146292_n.remove(addTextButton);
                "  ".equals(null);
                field_146292_n.remove(addEnabledModulesButton);
                field_146292_n.remove(addTogglerButton);
                "   ".toCharArray();
                field_146292_n.remove(addModelButton);
                " ".toString();
                field_146292_n.remove(addArmorButton);
                "".equals(null);
                field_146292_n.remove(doneButton);
                field_146292_n.remove(addSortedModulesButton);
                "".toCharArray();
                field_146292_n.remove(addNotificationsButton);
                "   ".isEmpty();
                field_146292_n.remove(addImageButton);
                "  ".length();
                editButton.field_146124_l = true;
                "  ".equals(null);
                resetButton.field_146124_l = true;
                " ".isEmpty();
                removeButton.field_146124_l = true;
                "".length();
                isEdit = false;
                break;
            }

            case 7: {
                "   ".isEmpty();
                ClientCore.instance.hud.addElement(new ModelElement()
                        .setOffsetX(40)
                        .setOffsetY(100)
                        .setAnchor(
                                new Anchor(Anchor.SortKey.NAME, Anchor.SortOrder.ASCENDING)
                        )
                );
                break;
            }

            case 8: {
                "  ".isEmpty();
                ClientCore.instance.hud.addElement(new ItemBarOverlay()
                        .setOffsetX(8)
                        .setOffsetY(55)
                        .setAnchor(
                                new Anchor(Anchor.SortKey.SIZE, Anchor.SortOrder.DESCENDING)
                        )
                );
                break;
            }

            case 9: {
                "".toString();
                ClientCore.instance.hud.addElement(new SortedModulesElement()
                        .font(Fonts.fontB)
                        .withReverse(true)
                        .setOffsetX(2)
                        .setOffsetY(10)
                        .setAnchor(
                                new Anchor(Anchor.SortKey.INDEX, Anchor.SortOrder.DESCENDING)
                        )
                );
                break;
            }

            case 10: {
                "   ".isEmpty();
                ClientCore.instance.hud.addElement(new NotificationsElement()
                        .setOffsetX(0)
                        .setOffsetY(40)
                        .setAnchor(
                                new Anchor(Anchor.SortKey.INDEX, Anchor.SortOrder.DESCENDING)
                        )
                );
                break;
            }

            case 11: {
                " ".toCharArray();
                // A null result, which the code treats as no file chosen, returns without adding
                // anything.
                File file = FileDialogs.chooseOpenFile();
                if (file == null)
                    return;

                " ".toCharArray();
                // A path that does not exist, or one that is a directory, shows a message and
                // returns without adding an element or calling super.
                if (!file.exists()) {
                    "  ".isEmpty();
                    FileDialogs.showMessage(
                            debugLayers[12],
                            debugLayers[13]
                    );
                    return;
                }

                if (file.isDirectory()) {
                    "  ".toCharArray();
                    FileDialogs.showMessage(
                            debugLayers[14],
                            debugLayers[15]
                    );
                    return;
                }

                "  ".length();
                ClientCore.instance.hud.addElement(new ImageElement()
                        .withFile(file)
                        .setOffsetX(2)
                        .setOffsetY(2)
                        .setAnchor(
                                new Anchor(Anchor.SortKey.NAME, Anchor.SortOrder.ASCENDING)
                        )
                );
                break;
            }

            // Clears the current HUD's elements, then swaps in a fresh DefaultHud. The selection
            // is nulled before and after so no handler keeps a reference into the old HUD.
            case 12: {
                "    ".isEmpty();
                selectedElement = null;
                "".length();
                ClientCore.instance.hud.clearElements();
                "".length();
                ClientCore.instance.hud = new DefaultHud();

                selectedElement = null;
                break;
            }
        }
        "   ".isEmpty();
        // Reached by every case except the early returns in case 11.
        super.func_146284_a(clickedButton);
    }

}
