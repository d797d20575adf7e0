package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonPrimitive;

class RangeRulesTest {
    /** Sets the maximum below, at and above the minimum, then the minimum above, at and below the maximum. */
    private static void keepsPairInOrder(IntValue min, IntValue max) {
        ClientTestSupport.start();
        min.syncValue(5);
        max.syncValue(3);
        assertEquals(5, max.get(), "a maximum below the minimum is raised to it");
        max.syncValue(5);
        assertEquals(5, max.get());
        max.syncValue(12);
        assertEquals(12, max.get());

        min.syncValue(15);
        assertEquals(12, min.get(), "a minimum above the maximum is lowered to it");
        min.syncValue(12);
        assertEquals(12, min.get());
        min.syncValue(2);
        assertEquals(2, min.get());
    }

    @Test
    void lowerAndUpperBoundClampsKeepTheirPairInOrder() {
        IntRangeModule owner = new IntRangeModule("min", 5, "max", 8, 1, 20);
        // Each accessor gives the bound that the other value of the pair keeps to.
        keepsPairInOrder(IntRangeModule.getMinimumValue(owner), IntRangeModule.getMaximumValue(owner));
    }

    @Test
    void minAndMaxValueSettingsOfTheClickerKeepTheirPairInOrder() {
        HoldClicker owner = new HoldClicker();
        keepsPairInOrder(HoldClicker.getMinValue(owner), HoldClicker.getMaxValue(owner));
    }

    @Test
    void aboveAndBelowLimitRulesKeepTheirPairInOrder() {
        ComparisonOperator owner = new ComparisonOperator("min", 5, "max", 8, 1, 20);
        // Each accessor gives the bound that the other value of the pair keeps to.
        keepsPairInOrder(ComparisonOperator.getMinimumValue(owner), ComparisonOperator.getMaximumValue(owner));
    }

    @Test
    void intComparisonKeepsItsPairInOrder() {
        IntComparison owner = new IntComparison("min", 5, "max", 8, 1, 20);
        keepsPairInOrder(IntComparison.getMinValue(owner), IntComparison.getMaxValue(owner));
    }

    @Test
    void delaySettingsKeepBothPairsInOrderAndDrawADelayBetweenThem() {
        DelaySettings owner = new DelaySettings("min", "max", 5, 8, "minBound", "maxBound", 5, 8, 1, 20);
        keepsPairInOrder(DelaySettings.getMinimumValue(owner), DelaySettings.getMaximumValue(owner));
        assertTrue(owner.randomValue >= 2 && owner.randomValue <= 12, String.valueOf(owner.randomValue));
        keepsPairInOrder(DelaySettings.getMinimumBound(owner), DelaySettings.getMaximumBound(owner));
        assertTrue(owner.randomBoundValue >= 2 && owner.randomBoundValue <= 12, String.valueOf(owner.randomBoundValue));
    }

    @Test
    void stringValueOfAnEntryPointIsAppliedWhenNotEmpty() {
        ClientTestSupport.start();
        EntryPoint owner = new EntryPoint("text", "");
        StringValue value = EntryPoint.getStringValue(owner);
        value.syncValue("");
        assertNull(owner.appliedValue);
        value.syncValue("first");
        assertEquals("first", owner.appliedValue);
        value.fromJson(new JsonPrimitive("second"));
        assertEquals("second", owner.appliedValue);

        StringValue copy = new StringValue("text", "");
        copy.fromJson(value.toJson());
        assertEquals("second", copy.get());
    }
}
