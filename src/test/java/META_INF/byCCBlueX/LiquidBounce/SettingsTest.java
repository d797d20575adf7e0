package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

class SettingsTest {
    /** The first value of a registered module that this test knows how to change, or null. */
    private static ConfigValue<?> changeableValue() {
        for (Module module : ModuleManager.getModules()) {
            for (ConfigValue<?> value : module.getValues()) {
                if (value instanceof BooleanValue || value instanceof IntValue || value instanceof FloatValue) {
                    return value;
                }
            }
        }
        return null;
    }

    private static Module ownerOf(ConfigValue<?> value) {
        for (Module module : ModuleManager.getModules()) {
            if (module.getValues().contains(value)) {
                return module;
            }
        }
        throw new AssertionError("no module holds " + value.getName());
    }

    @SuppressWarnings("unchecked")
    private static void change(ConfigValue<?> value) {
        if (value instanceof BooleanValue) {
            ((BooleanValue) value).syncValue(!((BooleanValue) value).get());
        } else if (value instanceof IntValue) {
            ((IntValue) value).syncValue(((IntValue) value).get() + 1);
        } else {
            ((FloatValue) value).syncValue(((FloatValue) value).get() + 1.0F);
        }
    }

    private static JsonObject read(FileConfig config) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(config.getFile().toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /**
     * Changes a state, a bind and a value in this client, shuts it down, then starts the game again on the same
     * folder in a JVM of its own (the stand-in's main, no input): what that start read is what its shutdown writes.
     */
    @Test
    void stateBindAndValueChangedInOneRunAreBackAfterTheNextStart() throws Exception {
        Minecraft mc = ClientTestSupport.start();
        KeyBindManager settings = Client2.instance.settings;
        Module module = ModuleManager.getModule(AutoWake.class);
        int oldBind = module.getKeyBind();
        ConfigValue<?> value = changeableValue();
        JsonElement oldValue = value == null ? null : value.toJson();
        try {
            module.setState(true);
            module.setKeyBind(oldBind + 7);
            assertEquals(oldBind + 7, read(settings.keyBinds).getAsJsonObject(module.getName()).get("KeyBind").getAsInt(),
                    "a bind is written when it changes");
            if (value != null) {
                change(value);
                assertEquals(value.toJson(), read(settings.mouseBinds).getAsJsonObject(ownerOf(value).getName())
                        .get(value.getName()), "syncValue saves the values config");
            }
            Files.deleteIfExists(settings.keyBinds.getFile().toPath());
            Files.deleteIfExists(settings.mouseBinds.getFile().toPath());
            Client2.instance.onClientStart();
            assertTrue(settings.keyBinds.hasConfig() && settings.mouseBinds.hasConfig(), "the shutdown writes the configs");

            Process second = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                    System.getProperty("java.class.path"), "-Dgame.dir=" + mc.field_71412_D.getPath(), Main.class.getName())
                    .redirectErrorStream(true).redirectOutput(new File(mc.field_71412_D, "second-start.log")).start();
            second.getOutputStream().close();
            assertTrue(second.waitFor(60, TimeUnit.SECONDS), "the second start ends when its input ends");
            assertEquals(0, second.exitValue());

            JsonObject state = read(settings.keyBinds).getAsJsonObject(module.getName());
            assertTrue(state.get("State").getAsBoolean());
            assertEquals(oldBind + 7, state.get("KeyBind").getAsInt());
            if (value != null) {
                assertEquals(value.toJson(), read(settings.mouseBinds).getAsJsonObject(ownerOf(value).getName())
                        .get(value.getName()));
            }
        } finally {
            module.setState(false);
            module.setKeyBind(oldBind);
            if (value != null) {
                value.fromJson(oldValue);
                settings.save(settings.mouseBinds);
            }
        }
    }

    @Test
    void configWithBadJsonOrAnUnknownModuleIsHandled() throws IOException {
        ClientTestSupport.start();
        KeyBindManager settings = Client2.instance.settings;
        Module module = ModuleManager.getModule(AutoWake.class);
        module.setState(false);
        int bind = module.getKeyBind();
        File file = settings.keyBinds.getFile();
        try {
            Files.write(file.toPath(), "{\"State\": tr".getBytes(StandardCharsets.UTF_8));
            settings.loadBind(settings.keyBinds);
            assertFalse(module.getState());

            Files.write(file.toPath(), ("{\"no such module\": {\"State\": true}, \"" + module.getName()
                    + "\": {\"State\": true, \"KeyBind\": 12}}").getBytes(StandardCharsets.UTF_8));
            settings.loadBind(settings.keyBinds);
            assertTrue(module.getState());
            assertEquals(12, module.getKeyBind());
        } finally {
            module.setState(false);
            module.setKeyBind(bind);
        }
    }

    @Test
    void valuesWriteAndReadTheirJson() {
        BooleanValue bool = new BooleanValue("b", true);
        BooleanValue boolCopy = new BooleanValue("b", false);
        boolCopy.fromJson(bool.toJson());
        assertTrue(boolCopy.get());
        boolCopy.fromJson(new JsonPrimitive("TRUE"));
        assertTrue(boolCopy.get());

        IntValue integer = new IntValue("i", 42, 0, 100);
        IntValue integerCopy = new IntValue("i", 0, 0, 100);
        integerCopy.fromJson(integer.toJson());
        assertEquals(42, integerCopy.get());

        FloatValue floating = new FloatValue("f", 2.5F, 0F, 5F);
        FloatValue floatingCopy = new FloatValue("f", 0F, 0F, 5F);
        floatingCopy.fromJson(floating.toJson());
        assertEquals(2.5F, floatingCopy.get());

        ListValue list = new ListValue("l", new String[] {"One", "Two"}, "Two");
        ListValue listCopy = new ListValue("l", new String[] {"One", "Two"}, "One");
        listCopy.fromJson(list.toJson());
        assertEquals("Two", listCopy.get());
        listCopy.fromJson(new JsonPrimitive("one"));
        assertEquals("One", listCopy.get(), "an entry is taken in the list's own spelling");
        listCopy.fromJson(new JsonPrimitive("Three"));
        listCopy.set("Three");
        listCopy.syncValue("Three");
        assertEquals("One", listCopy.get(), "a list value takes only its own entries");
    }
}
