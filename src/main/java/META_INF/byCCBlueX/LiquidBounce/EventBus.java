/*
 * Routes events to listener methods found by reflection. registerListener files each matching
 * method under its parameter type. callEvent visits every registry key that the event is an
 * instance of, so a handler declared for a supertype also receives events of its subclasses. A
 * handler that throws is logged, and the remaining handlers still run.
 */
package META_INF.byCCBlueX.LiquidBounce;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls the {@link EventTarget} methods of the registered listeners with the events of their parameter's type.
 * A {@link Listenable} gets events only while its handleEvents() says so.
 */
public class EventBus {
    /**
     * Maps a parameter type to pairs of listener and method.
     */
    private final Map<Class<?>, List<Object[]>> registry = new HashMap<>();

    /**
     * Registering the same listener twice files its methods twice, and each copy is then called.
     */
    public void registerListener(final Object listener) {
        // getMethods returns only public methods, inherited ones included, so a non-public handler
        // is never registered.
        for (final Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventTarget.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                this.registry.computeIfAbsent(method.getParameterTypes()[0], key -> new ArrayList<>())
                        .add(new Object[]{listener, method});
            }
        }
    }

    public void unregisterListener(final Object listener) {
        for (final List<Object[]> targets : this.registry.values()) {
            targets.removeIf(target -> target[0] == listener);
        }
    }

    public void callEvent(final Object event) {
        for (final Map.Entry<Class<?>, List<Object[]>> entry : this.registry.entrySet()) {
            if (!entry.getKey().isInstance(event)) {
                continue;
            }
            // Iterating a copy lets a handler unregister a listener during dispatch without
            // breaking this loop.
            for (final Object[] target : new ArrayList<>(entry.getValue())) {
                if (target[0] instanceof Listenable && !((Listenable) target[0]).handleEvents()
                        && !((Method) target[1]).getAnnotation(EventTarget.class).ignoreCondition()) {
                    continue;
                }
                try {
                    ((Method) target[1]).invoke(target[0], event);
                } catch (final Throwable throwable) {
                    ClientLogger.getLogger().error("Exception in listener " + target[0].getClass().getName(), throwable);
                }
            }
        }
    }
}
