package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

class SettingsTest {
    /** Whether no other value of the module has the value's name (blank-named values share one entry). */
    private static boolean ownName(Module module, ConfigValue<?> value) {
        return module.getValues().stream().filter(other -> other.getName().equals(value.getName())).count() == 1;
    }

    private static JsonObject read(FileConfig config) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(config.getFile().toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /**
     * Changes a state, a bind, and the Speed module's mode, speed and a boolean in the click GUI (Speed's values are
     * read after those of SkinLayers and others whose names are blank), shuts this client down, then starts the game
     * again on the same folder in a JVM of its own (the stand-in's main, no input): what that start read is what its
     * shutdown writes, and every value whose name is its own is as the first run wrote it.
     */
    @Test
    void stateBindAndValuesChangedInOneRunAreBackAfterTheNextStart() throws Exception {
        Minecraft mc = ClientTestSupport.start();
        FileManager settings = ClientCore.instance.fileManager;
        Module module = ModuleManager.getModule(AutoWake.class);
        int oldBind = module.getKeyBind();
        SpeedModule speed = (SpeedModule) ModuleManager.getModule(SpeedModule.class);
        List<ConfigValue<?>> values = Arrays.asList(speed.modeValue, speed.speedValue, speed.stopYMotion);
        Map<ConfigValue<?>, JsonElement> oldValues = new IdentityHashMap<>();
        values.forEach(value -> oldValues.put(value, value.toJson()));
        try {
            module.setState(true);
            module.setKeyBind(oldBind + 7);
            assertEquals(oldBind + 7, read(settings.modulesConfig).getAsJsonObject(module.getName()).get("KeyBind").getAsInt(),
                    "a bind is written when it changes");
            for (ConfigValue<?> value : values) {
                ClientTestSupport.clickValue(speed, value, 0.5F);
                assertNotEquals(oldValues.get(value), value.toJson());
                assertEquals(value.toJson().toString(), read(settings.valuesConfig).getAsJsonObject(speed.getName())
                        .get(value.getName()).toString(), "a value changed in the click GUI is saved");
            }
            Files.deleteIfExists(settings.modulesConfig.getFile().toPath());
            Files.deleteIfExists(settings.valuesConfig.getFile().toPath());
            ClientCore.instance.stopClient();
            assertTrue(settings.modulesConfig.hasConfig() && settings.valuesConfig.hasConfig(), "the shutdown writes the configs");
            JsonObject written = read(settings.valuesConfig);

            Process second = ClientTestSupport.startAgain("second-start.log");
            second.getOutputStream().close();
            assertTrue(second.waitFor(60, TimeUnit.SECONDS), "the second start ends when its input ends");
            assertEquals(0, second.exitValue());

            JsonObject state = read(settings.modulesConfig).getAsJsonObject(module.getName());
            assertTrue(state.get("State").getAsBoolean());
            assertEquals(oldBind + 7, state.get("KeyBind").getAsInt());
            JsonObject read = read(settings.valuesConfig);
            for (Module owner : ModuleManager.getModules()) {
                for (ConfigValue<?> value : owner.getValues()) {
                    if (ownName(owner, value)) {
                        assertEquals(written.getAsJsonObject(owner.getName()).get(value.getName()),
                                read.getAsJsonObject(owner.getName()).get(value.getName()), owner.getName() + " " + value.getName());
                    }
                }
            }
        } finally {
            module.setState(false);
            module.setKeyBind(oldBind);
            oldValues.forEach(ConfigValue::fromJson);
            settings.save(settings.valuesConfig);
        }
    }

    @Test
    void configWithBadJsonOrAnUnknownModuleIsHandled() throws IOException {
        ClientTestSupport.start();
        FileManager settings = ClientCore.instance.fileManager;
        Module module = ModuleManager.getModule(AutoWake.class);
        module.setState(false);
        int bind = module.getKeyBind();
        File file = settings.modulesConfig.getFile();
        try {
            Files.write(file.toPath(), "{\"State\": tr".getBytes(StandardCharsets.UTF_8));
            settings.loadConfig(settings.modulesConfig);
            assertFalse(module.getState());

            Files.write(file.toPath(), ("{\"no such module\": {\"State\": true}, \"" + module.getName()
                    + "\": {\"State\": true, \"KeyBind\": 12}}").getBytes(StandardCharsets.UTF_8));
            settings.loadConfig(settings.modulesConfig);
            assertTrue(module.getState());
            assertEquals(12, module.getKeyBind());
        } finally {
            module.setState(false);
            module.setKeyBind(bind);
        }
    }

    /**
     * The values file read back: a save and a load leave every value as it was (values of one shared blank name keep
     * their own), and an entry that doesn't read leaves the others read.
     */
    @Test
    void valuesAreReadBackAsSavedAndAnEntryThatDoesNotReadLeavesTheOthersRead() throws IOException {
        ClientTestSupport.start();
        FileManager settings = ClientCore.instance.fileManager;
        SpeedModule speed = (SpeedModule) ModuleManager.getModule(SpeedModule.class);
        Map<ConfigValue<?>, JsonElement> values = new IdentityHashMap<>();
        ModuleManager.getModules().forEach(module -> module.getValues().forEach(value -> values.put(value, value.toJson())));
        try {
            settings.save(settings.valuesConfig);
            settings.loadConfig(settings.valuesConfig);
            values.forEach((value, json) -> assertEquals(json, value.toJson(), value.getName()));

            JsonObject file = read(settings.valuesConfig);
            JsonObject entries = file.getAsJsonObject(speed.getName());
            String mode = speed.modeValue.getValues()[1];
            entries.addProperty(speed.modeValue.getName(), mode);
            entries.addProperty(speed.speedValue.getName(), "fast");
            entries.addProperty(speed.timerSpeed.getName(), 1.5F);
            Files.write(settings.valuesConfig.getFile().toPath(), file.toString().getBytes(StandardCharsets.UTF_8));
            settings.loadConfig(settings.valuesConfig);
            assertEquals(mode, speed.modeValue.get());
            assertEquals(values.get(speed.speedValue), speed.speedValue.toJson(), "the bad entry's value stays as it was");
            assertEquals(1.5F, speed.timerSpeed.get());
        } finally {
            values.forEach(ConfigValue::fromJson);
            settings.save(settings.valuesConfig);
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
