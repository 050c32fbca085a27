/*
 * Builds an int table sized to ThemeSettingType's constants, with index 0 set to 1.
 */
package app.ui.theme;

public abstract class ThemeModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$theme$ThemeSettingType;

    static {
        int[] switchMap = new int[ThemeSettingType.values().length];
        try {
            // If ThemeMode is missing at runtime, NoSuchFieldError is caught and index 0 stays 0.
            ThemeSettingType mode = ThemeSettingType.ThemeMode;
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$theme$ThemeSettingType = switchMap;
    }
}
