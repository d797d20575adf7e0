package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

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

    private static ConfigValue<?> valueNamed(Module module, String name) {
        for (ConfigValue<?> value : module.getValues()) {
            if (value.getName().equals(name)) {
                return value;
            }
        }
        throw new AssertionError("no value " + name);
    }

    @Test
    void stateBindAndValueChangedInOneRunAreBackAfterTheNextStart() throws IOException {
        ClientTestSupport.start();
        KeyBindManager settings = Client2.instance.settings;
        Module module = ModuleManager.getModule(AutoWake.class);
        module.setState(true);
        module.setKeyBind(module.getKeyBind() + 7);
        int bind = module.getKeyBind();
        assertTrue(new String(Files.readAllBytes(settings.keyBinds.getFile().toPath()), StandardCharsets.UTF_8)
                .contains(String.valueOf(bind)), "a bind is written when it changes");

        ConfigValue<?> value = changeableValue();
        String valueOwner = null;
        String valueJson = null;
        if (value != null) {
            change(value);
            valueOwner = ownerOf(value).getName();
            valueJson = value.toJson().toString();
            assertEquals(valueJson, new JsonParser().parse(new String(Files.readAllBytes(settings.mouseBinds.getFile()
                    .toPath()), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject(valueOwner)
                    .get(value.getName()).toString(), "syncValue saves the values config");
        }
        Files.deleteIfExists(settings.keyBinds.getFile().toPath());
        Files.deleteIfExists(settings.mouseBinds.getFile().toPath());
        Client2.instance.onClientStart();
        assertTrue(settings.keyBinds.hasConfig() && settings.mouseBinds.hasConfig(), "the shutdown writes the configs");

        Client2.instance.startClient();
        try {
            Module again = ModuleManager.getModule(AutoWake.class);
            assertTrue(again != module && again.getState());
            assertEquals(bind, again.getKeyBind());
            if (value != null) {
                assertEquals(valueJson, valueNamed(ModuleManager.getModule(valueOwner), value.getName()).toJson()
                        .toString());
            }
        } finally {
            ModuleManager.getModule(AutoWake.class).setState(false);
        }
    }

    @Test
    void configWithBadJsonOrAnUnknownModuleIsHandled() throws IOException {
        ClientTestSupport.start();
        KeyBindManager settings = Client2.instance.settings;
        Module module = ModuleManager.getModule(AutoWake.class);
        module.setState(false);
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
