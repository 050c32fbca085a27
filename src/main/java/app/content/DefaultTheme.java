/*
 * A single shared instance that passes its text colour to ThemeType.
 */
package app.content;

/**
 * The colours of the default theme: black text.
 */
public final class DefaultTheme extends ThemeType {
    public static final DefaultTheme instance = new DefaultTheme();

    private DefaultTheme() {
        super(0xFF000000L);
    }
}
