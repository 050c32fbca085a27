/*
 * Holds all sixteen arguments of TextSettingScreen plus two changed-flag words, so the screen can
 * be composed again later with only a composer. The invoke method forwards every captured value
 * unchanged. It ignores the int it receives and derives the flag words from the stored ones
 * instead.
 */
package app.settings.text;

import androidx.compose.runtime.Composer;
import f1.z_2;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.content.TextSettings;

import app.result.Chapter;

/** Captures all screen parameters for deferred composable. */
public final class SettingsScreenContent implements Function2 {
    public final TextSettings settings;
    public final String title;
    public final Chapter theme;
    /**
     * Three no-argument callbacks, passed on as the fourth to sixth screen arguments.
     */
    public final Function0 onEnable;
    public final Function0 onDisable;
    public final Function0 onReset;
    /**
     * Seven single-argument callbacks, passed on in field order as the seventh to thirteenth
     * screen arguments.
     */
    public final Function1 onFontSizeChange;
    public final Function1 onLineSpacingChange;
    public final Function1 onTajweedChange;
    public final Function1 onTranslationChange;
    public final Function1 onSpacingChange;
    public final Function1 onThemeChange;
    public final Function1 onMarginChange;
    public final Function0 onResetAll;
    public final List items;
    public final Function1 onSelect;
    /**
     * First changed-flag word for the screen call; 1 is ORed in before it is passed on.
     */
    public final int flags;
    /**
     * Second flag word, passed through updateChangedFlags without extra bits and given as the last
     * argument.
     */
    public final int flagsExtra;

    /**
     * Parameters are stored by position, so callers must pass them in the same order as the
     * fields.
     */
    public SettingsScreenContent(TextSettings textSettings, String str, Chapter chapter, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function0 function04, List list, Function1 function18, int i, int i2) {
        this.settings = textSettings;
        this.title = str;
        this.theme = chapter;
        this.onEnable = function0;
        this.onDisable = function02;
        this.onReset = function03;
        this.onFontSizeChange = function1;
        this.onLineSpacingChange = function12;
        this.onTajweedChange = function13;
        this.onTranslationChange = function14;
        this.onSpacingChange = function15;
        this.onThemeChange = function16;
        this.onMarginChange = function17;
        this.onResetAll = function04;
        this.items = list;
        this.onSelect = function18;
        this.flags = i;
        this.flagsExtra = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // For example, stored flags of 4 become 5 before updateChangedFlags sees them.
        int updateChangedFlags = z_2.updateChangedFlags(this.flags | 1);
        int updateChangedFlags2 = z_2.updateChangedFlags(this.flagsExtra);
        // Argument order must match TextSettingScreen exactly, because every parameter of the
        // same type can be swapped without any compile error.
        TextSettingScreenKt.TextSettingScreen(this.settings, this.title, this.theme, this.onEnable, this.onDisable, this.onReset, this.onFontSizeChange, this.onLineSpacingChange, this.onTajweedChange, this.onTranslationChange, this.onSpacingChange, this.onThemeChange, this.onMarginChange, this.onResetAll, this.items, this.onSelect, (Composer) obj, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
