/*
 * Two shared state objects, title style and body style, each made once at class load by
 * StateFactory.
 */
package replay;

import kotlin.LazyThreadSafetyMode;

public abstract class TextTokens {

    public static final Object titleStyle = state.StateFactory.createState(LazyThreadSafetyMode.NONE, TokenKey.TITLE_STYLE);
    public static final Object bodyStyle = state.StateFactory.createState(LazyThreadSafetyMode.NONE, TokenKey.BODY_STYLE);
}
