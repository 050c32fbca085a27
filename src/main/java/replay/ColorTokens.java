/*
 * Three shared state objects for text, icon and container color, each created once at class load
 * by StateFactory with LazyThreadSafetyMode.NONE.
 */
package replay;

import kotlin.LazyThreadSafetyMode;

public final class ColorTokens {

    public static final Object textColor = state.StateFactory.createState(LazyThreadSafetyMode.NONE, TokenKey.TEXT_COLOR);
    public static final Object iconColor = state.StateFactory.createState(LazyThreadSafetyMode.NONE, TokenKey.ICON_COLOR);
    public static final Object containerColor = state.StateFactory.createState(LazyThreadSafetyMode.NONE, TokenKey.CONTAINER_COLOR);
}
