/*
 * Builds ordinal-to-case lookup tables for three font enums during class initialization. Each
 * table is sized by its enum's values() and maps each listed ordinal to a case number starting at
 * 1, leaving 0 in unlisted slots. FontType gets two entries, QuranFont seven and TextFont six.
 */
package app.settings.text;

import app.content.QuranFont;
import app.content.TextFont;

/** Switch lookup tables for the font enums. */
public abstract class FontSwitchMaps {
    /**
     * Lookups index this array by a FontType ordinal: ordinal 0 gives 1, ordinal 1 gives 2, and a
     * 0 result means no listed case.
     */
    public static final int[] $SwitchMap$app$settings$text$FontType;

    static {
        int[] fontTypeMap = new int[FontType.values().length];
        try {
            // Each store has its own try, so a NoSuchFieldError there leaves the other entries
            // filled.
            fontTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FontType fontType = FontType.ArabicFont;
            fontTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$settings$text$FontType = fontTypeMap;
        // QuranFont ordinals 0 to 6 map to 1 to 7, one per try block.
        int[] quranFontMap = new int[QuranFont.values().length];
        try {
            quranFontMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            QuranFont quranFont = QuranFont.UthmanTaha;
            quranFontMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            QuranFont quranFont = QuranFont.UthmanTaha;
            quranFontMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            QuranFont quranFont = QuranFont.UthmanTaha;
            quranFontMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            QuranFont quranFont = QuranFont.UthmanTaha;
            quranFontMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            QuranFont quranFont = QuranFont.UthmanTaha;
            quranFontMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            QuranFont quranFont = QuranFont.UthmanTaha;
            quranFontMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        // TextFont ordinals 0 to 5 map to 1 to 6 in the same way.
        int[] textFontMap = new int[TextFont.values().length];
        try {
            textFontMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TextFont textFont = TextFont.IranYekan;
            textFontMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TextFont textFont = TextFont.IranYekan;
            textFontMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            TextFont textFont = TextFont.IranYekan;
            textFontMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            TextFont textFont = TextFont.IranYekan;
            textFontMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            TextFont textFont = TextFont.IranYekan;
            textFontMap[5] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
