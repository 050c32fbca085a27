package app.reflect;

import kotlin.jvm.functions.Function0;

/**
 * A DrawerAction that is also a no-argument Kotlin function, adding a get() accessor.
 */
public interface ToggleAction extends DrawerAction, Function0 {
	Object get();
}
