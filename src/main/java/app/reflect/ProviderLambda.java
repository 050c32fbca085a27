package app.reflect;

import kotlin.jvm.functions.Function1;

/**
 * A DrawerAction that is also a one-argument Kotlin function, adding get(receiver) and reset().
 */
public interface ProviderLambda extends DrawerAction, Function1 {
	void reset();

	Object get(Object receiver);
}
