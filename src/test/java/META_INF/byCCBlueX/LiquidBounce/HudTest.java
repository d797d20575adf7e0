/*
 * Checks the HUD: the default element list, saving and reading the HUD file and its failures, the
 * editor screen's buttons, dragging and deleting, the notification animation, and the module
 * toggler's key handling. Tests that swap ClientCore.instance.hud for their own
 * DraggableElementManager put the previous one back in finally, because the rest of the client
 * draws and saves whatever that field holds. Several tests reach the HUD through the game's own
 * paths, such as Main.handleLine key lines and frame calls on field_71460_t, rather than calling
 * the elements directly.
 */
package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

class HudTest {
    private static List<Class<?>> types(DraggableElementManager hud) {
        // Element classes in list order, so a test can compare both which elements there are and
        // their order.
        return hud.getElements().stream().map(Object::getClass).collect(Collectors.toList());
    }

    private static GuiButton button(HudEditorScreen screen, int id) {
        // Finds a button by its id; the test fails if the screen has no such button.
        return screen.field_146292_n.stream().filter(button -> button.field_146127_k == id).findFirst().orElseThrow(AssertionError::new);
    }

    private static void press(HudEditorScreen screen, int id) throws Exception {
        GuiButton button = button(screen, id);
        // Clicks one pixel inside the button's corner with mouse button 0.
        screen.mouseClicked(button.field_146128_h + 1, button.field_146129_i + 1, 0);
    }

    @Test
    void defaultHudAndItsFile() {
        ClientTestSupport.start();
        DraggableElementManager hud = new DefaultHud();
        // The default HUD has these six elements in this order, and its first element is drawn at
        // scale 2.
        assertEquals(Arrays.asList(TextElement.class, EnabledModulesElement.class, ToggleModuleElement.class, ItemBarOverlay.class,
                NotificationsElement.class, SortedModulesElement.class), types(hud));
        assertEquals(2.0F, hud.getElements().get(0).getScale());
        // Starting the client leaves a saved HUD file in place.
        assertTrue(ClientCore.instance.fileManager.hudConfig.hasConfig());
    }

    /** The HUD file's keys are hidden strings (blank here): the test gives the table its own keys. */
    @Test
    void hudFileReadsBackWhatWasSaved() throws Exception {
        ClientTestSupport.start();
        Field table = HudSerializer.class.getDeclaredField("decoded");
        table.setAccessible(true);
        // The static key table is kept so finally can restore it after the test's own keys are
        // used for the save and the read.
        String[] saved = (String[]) table.get(null);
        table.set(null, new String[]{"type", "x", "y", "scale", "h", "v", "name", "size", "font", "type", "type", "x", "y", "scale",
                "h", "v", "font", "font", "name", "size", "", "", ""});
        DraggableElementManager before = ClientCore.instance.hud;
        try {
            DraggableElementManager hud = new DraggableElementManager();
            hud.addElement(new TextElement().shadow(false).font(Fonts.fontB).setOffsetX(7).setOffsetY(9).setScale(1.5F)
                    .setAnchor(new Anchor(Anchor.SortKey.INDEX, Anchor.SortOrder.DESCENDING)));
            hud.addElement(new SortedModulesElement().withReverse(true));
            ClientCore.instance.hud = hud;
            // Saving and then loading replaces ClientCore.instance.hud with a newly read manager,
            // which the checks below read from.
            ClientCore.instance.fileManager.save(ClientCore.instance.fileManager.hudConfig);
            ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.hudConfig);

            DraggableElementManager read = ClientCore.instance.hud;
            assertEquals(Arrays.asList(TextElement.class, SortedModulesElement.class), types(read));
            Element text = read.getElements().get(0);
            assertEquals(7, text.getOffsetX());
            assertEquals(9, text.getOffsetY());
            assertEquals(1.5F, text.getScale());
            assertEquals(Anchor.SortKey.INDEX, text.getAnchor().getSortKey());
            assertEquals(Anchor.SortOrder.DESCENDING, text.getAnchor().getSortOrder());
            String json = FileUtils.readFileToString(ClientCore.instance.fileManager.hudConfig.getFile(), StandardCharsets.UTF_8);
            assertTrue(json.contains("\"Shadow\": false") && json.contains("\"Reverse\": true"), json);
            // The file's text is exactly the serializer's JSON followed by one line separator.
            assertEquals(json, new HudSerializer(read).toJson() + System.lineSeparator());
        } finally {
            table.set(null, saved);
            ClientCore.instance.hud = before;
        }
    }

    @Test
    void hudFileErrors() throws Exception {
        ClientTestSupport.start();
        DraggableElementManager before = ClientCore.instance.hud;
        File file = ClientCore.instance.fileManager.hudConfig.getFile();
        try {
            // Entries that name no element type are dropped, leaving an empty HUD rather than an
            // error.
            FileUtils.writeStringToFile(file, "[1, {}]", StandardCharsets.UTF_8);
            ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.hudConfig);
            assertTrue(ClientCore.instance.hud.getElements().isEmpty(), "entries that name no element are left out");

            ClientCore.instance.hud = new DefaultHud();
            FileUtils.writeStringToFile(file, "", StandardCharsets.UTF_8);
            ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.hudConfig);
            assertInstanceOf(DefaultHud.class, ClientCore.instance.hud, "an empty file gives the default HUD");
            // The default HUD read from an empty file has all six elements.
            assertEquals(6, ClientCore.instance.hud.getElements().size());

            DraggableElementManager hud = ClientCore.instance.hud;
            // Text that is not valid JSON keeps the same manager instance.
            FileUtils.writeStringToFile(file, "[{", StandardCharsets.UTF_8);
            ClientCore.instance.fileManager.loadConfig(ClientCore.instance.fileManager.hudConfig);
            assertSame(hud, ClientCore.instance.hud, "a file that doesn't parse is logged and replaces nothing");
        } finally {
            ClientCore.instance.hud = before;
        }
    }

    @Test
    void editorAddsSelectsMovesAndRemovesElements() throws Exception {
        Minecraft mc = ClientTestSupport.start();
        DraggableElementManager before = ClientCore.instance.hud;
        try {
            ClientCore.instance.hud = new DraggableElementManager();
            HudEditorScreen editor = new HudEditorScreen();
            mc.func_147108_a(editor);
            // Normal mode shows three buttons.
            assertEquals(3, editor.field_146292_n.size());

            // Button 2 enters edit mode; buttons 3 and 9 add, in that order, the two elements the
            // list check expects, and button 6 goes back to three buttons.
            press(editor, 2);
            assertTrue(editor.field_146292_n.size() > 3, "edit mode shows the add buttons");
            press(editor, 3);
            press(editor, 9);
            press(editor, 6);
            assertEquals(3, editor.field_146292_n.size());
            assertEquals(Arrays.asList(TextElement.class, SortedModulesElement.class), types(ClientCore.instance.hud));

            TextElement text = (TextElement) ClientCore.instance.hud.getElements().get(0);
            text.name("label");
            int[] at = text.getPosition();
            // A click inside the element's drawn position selects it.
            editor.mouseClicked(at[0] + 1, at[1] + 1, 0);
            assertSame(text, editor.selectedElement);

            // Drawing with the mouse moved while the element is selected drags it; releasing there
            // sets the offsets, and a later draw at another point leaves them alone.
            ClientCore.instance.hud.drawElements(at[0] + 11, at[1] + 21);
            editor.func_146286_b(at[0] + 11, at[1] + 21, 0);
            assertEquals(12, text.getOffsetX());
            assertEquals(22, text.getOffsetY());
            ClientCore.instance.hud.drawElements(at[0] + 50, at[1] + 50);
            assertEquals(12, text.getOffsetX(), "a released element stays");

            // 0xD3 is LWJGL's delete key code; it removes the selected element and keeps the
            // other.
            editor.keyTyped('\0', 0xD3);
            assertEquals(Arrays.asList(SortedModulesElement.class), types(ClientCore.instance.hud));

            // Button 12 puts back the default HUD.
            press(editor, 12);
            assertInstanceOf(DefaultHud.class, ClientCore.instance.hud);

            // Closing the editor saves the HUD file.
            mc.func_147108_a(null);
            assertTrue(ClientCore.instance.fileManager.hudConfig.hasConfig());
        } finally {
            ClientCore.instance.hud = before;
        }
    }

    @Test
    void notificationSlidesInHoldsAndLeaves() {
        ClientTestSupport.start();
        DraggableElementManager before = ClientCore.instance.hud;
        try {
            DraggableElementManager hud = new DraggableElementManager();
            hud.addElement(new NotificationsElement());
            ClientCore.instance.hud = hud;
            Notification notification = new Notification("saved");
            hud.addNotification(notification);
            // Each frame counts as 16 ms, so the 500-frame cap allows 8000 ms for the slide in,
            // the hold and the slide out.
            RenderUtils.deltaTime = 16;
            boolean held = false;
            for (int frame = 0; frame < 500 && !hud.getNotifications().isEmpty(); frame++) {
                hud.drawElements(0, 0);
                // The hold is counted only when the slide offset equals the width plus 8 exactly,
                // meaning the notification is fully in.
                held |= notification.state == AnimationState.HOLD && notification.slideOffset == notification.width + 8;
            }
            assertTrue(held);
            assertFalse(hud.getNotifications().contains(notification));
            assertEquals(AnimationState.REMOVE, notification.state);
        } finally {
            ClientCore.instance.hud = before;
        }
    }

    @Test
    void moduleTogglerSwitchesModulesWithTheArrowKeys() {
        ClientTestSupport.start();
        ToggleModuleElement toggler = new ToggleModuleElement();
        Module module = ModuleManager.getModules().get(0);
        while (toggler.getCategory() != module.getCategory()) {
            // 208 is LWJGL's down arrow and moves to the next category; 205 (right) opens it, 28
            // (return) toggles the selected module and 203 (left) closes it, clearing the
            // selection.
            toggler.keyTyped('\0', 208);
        }
        toggler.update();
        toggler.keyTyped('\0', 205);
        assertThrows(LinkageError.class, toggler::update, "the open category's modules are drawn by its Category");
        while (toggler.getSelectedModule() != module) {
            toggler.keyTyped('\0', 208);
        }
        boolean state = module.getState();
        toggler.keyTyped('\0', 28);
        assertEquals(!state, module.getState());
        module.setState(state);
        toggler.keyTyped('\0', 203);
        assertNull(toggler.getSelectedModule());
    }

    @Test
    void moduleTogglerTakesKeysInGameOnly() throws Throwable {
        Minecraft mc = ClientTestSupport.start();
        ToggleModuleElement toggler = (ToggleModuleElement) ClientCore.instance.hud.getElements().stream()
                .filter(e -> e instanceof ToggleModuleElement).findFirst().get();
        ModuleCategory before = toggler.getCategory();
        // The next category wraps around: after the last one comes the first.
        ModuleCategory next = ModuleCategory.values()[(before.ordinal() + 1) % ModuleCategory.values().length];
        mc.func_147108_a(null);
        press(mc, "DOWN");
        assertEquals(next, toggler.getCategory());
        // With any screen open the key lines do not reach the toggler.
        mc.func_147108_a(new GuiScreen());
        press(mc, "UP");
        assertEquals(next, toggler.getCategory(), "an open screen takes the keys");
        mc.func_147108_a(null);
        press(mc, "UP");
        assertEquals(before, toggler.getCategory());

        Module module = ModuleManager.getModules().get(0);
        while (toggler.getCategory() != module.getCategory()) {
            press(mc, "DOWN");
        }
        press(mc, "RIGHT");
        assertThrows(LinkageError.class, toggler::update);
        press(mc, "LEFT");
        Category open = toggler.categories.get(module.getCategory().ordinal());
        // The names start 60 pixels left of the element; the open box must stay on screen and end
        // within 8 pixels before them, e.g. x 200 gives a right edge between 132 and 140.
        int namesLeft = toggler.getPosition()[0] - 60;
        float boxRight = Category.getPosX(open) + Category.getWidth(open);
        assertTrue(Category.getPosX(open) >= 0 && boxRight <= namesLeft && boxRight >= namesLeft - 8,
                "the module box stands beside the names, inside the screen: " + Category.getPosX(open) + " to " + boxRight);
    }

    /** A key pressed and let go through the stand-in's main. */
    private static void press(Minecraft mc, String key) {
        // A key down then up, as one press.
        Main.handleLine(mc, "/keydown " + key);
        Main.handleLine(mc, "/keyup " + key);
    }

    @Test
    void gameFrameDrawsTheHudAndStepsItsNotifications() throws Exception {
        Minecraft mc = ClientTestSupport.start();
        DraggableElementManager before = ClientCore.instance.hud;
        try {
            DraggableElementManager hud = new DraggableElementManager();
            hud.addElement(new NotificationsElement());
            ClientCore.instance.hud = hud;
            Notification notification = new Notification("bound");
            hud.addNotification(notification);
            // Two frames 30 ms apart: the measured delta must cover that gap, and the notification
            // must have moved in.
            mc.field_71460_t.func_181560_a(1.0F, 0L);
            Thread.sleep(30);
            mc.field_71460_t.func_181560_a(1.0F, 0L);
            assertTrue(RenderUtils.deltaTime >= 30, "the time between the frames");
            assertTrue(notification.slideOffset > 0.0F, "the notification slides in frame by frame");
        } finally {
            ClientCore.instance.hud = before;
        }
    }
}
