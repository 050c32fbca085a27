/*
 * Holds one static store built from ServiceFactory(0), whose invoke returns a new DrawerActions.
 */
package registry;

import f1.z2_2;

public abstract class AppDependencies {
    public static final z2_2 store = new z2_2(new ServiceFactory(0));
}
