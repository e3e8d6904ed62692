// Stand-in for Forge 47 (not served here).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Dispatches by parameter type to the @SubscribeEvent methods of registered classes (static) and objects (instance). */
public class IEventBus {
	private record Listener(Class<?> type, Method method, Object target) {
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	public void register(Object target) {
		Class<?> owner = target instanceof Class<?> c ? c : target.getClass();
		for (Method m : owner.getDeclaredMethods()) {
			if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == target instanceof Class<?> && m.getParameterCount() == 1) {
				m.setAccessible(true);
				listeners.add(new Listener(m.getParameterTypes()[0], m, target instanceof Class<?> ? null : target));
			}
		}
	}

	public boolean post(Event event) {
		for (Listener l : listeners) {
			// Matches the raw class only. Unlike Forge, generic type arguments are not filtered.
			if (l.type.isInstance(event)) {
				try {
					l.method.invoke(l.target, event);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		// Always false here. Forge returns whether a cancelable event was cancelled.
		return false;
	}
}
