package META_INF.byCCBlueX.LiquidBounce;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a listener that the event bus calls with events of its one parameter's type; with
 * ignoreCondition, also while the listener doesn't handle events (a disabled module).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventTarget {
    boolean ignoreCondition() default false;
}
