/*
 * Recomposition lambdas that call one of five composables again with arguments saved at
 * construction: a reminder section, a book chapter row, a Quran chapter row, a settings dropdown
 * and a settings item. Each constructor fixes variant and puts its arguments into the shared
 * untyped slots first, second, third, flag, callback and intValue, whose meanings differ by
 * variant, so invoke must cast each slot as its constructor stored it. invoke takes a Composer and
 * a boxed changed int that it only type-checks.
 */
package telralor;

import app.content.QuranSurah;
import app.location.LocationSettingScreenKt;
import kotlin.Unit;
import functions.ComposeLambda3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import navigation.ReadingNavigator;
import reader.BookChapterComponentsKt;
import reading.ReadingSettings;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TelralorCallbackAction implements Function2 {
    public final int variant;
    /**
     * In variant 0 this is the reminder value handed to the section; in the others it holds the
     * changed flags given to the constructor.
     */
    public final int intValue;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Function0 callback;

    /**
     * Variant 0 constructor; title goes to first, translator to second, onValueChanged to third.
     */
    public TelralorCallbackAction(String title, String translator, boolean enabled, int value, Function1 onValueChanged, Function0 onClick, int mask) {
        this.variant = 0;
        this.first = title;
        this.second = translator;
        this.flag = enabled;
        this.intValue = value;
        this.third = onValueChanged;
        this.callback = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                String title = (String) this.first;
                String translator = (String) this.second;
                final Function1 onReminderValueChanged = (Function1) this.third;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // A fixed flag value of 1 is used because intValue holds the reminder value in
                // this variant.
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(1);
                boolean enabled = this.flag;
                int value = this.intValue;
                Function0 function0 = this.callback;
                TelralorScreenKt.TelralorReminderSection(title, translator, enabled, value, onReminderValueChanged, function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                // Variant 1 keeps modifier in second and title in first, unlike variants 2 and 4,
                // which keep modifier in first.
                Modifier modifier = (Modifier) this.second;
                String title2 = (String) this.first;
                Function0 function02 = (Function0) this.third;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // The stored changed flags with bit 0 set are converted before the call.
                int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.intValue | 1);
                boolean selected = this.flag;
                Function0 function03 = this.callback;
                // callback is passed as the first click handler and third as the second, matching
                // the constructor's onClick and onSecondaryClick.
                BookChapterComponentsKt.BookChapter(modifier, title2, function03, selected, function02, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                final Modifier modifier2 = (Modifier) this.first;
                QuranSurah surah = (QuranSurah) this.second;
                Function0 onClick = (Function0) this.third;
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int iUpdateChangedFlags3 = ComposeUtils.updateChangedFlags(this.intValue | 1);
                final boolean selected2 = this.flag;
                Function0 function04 = this.callback;
                // Here callback holds onSecondaryClick and third holds onClick, and they reach
                // QuranChapter in that order.
                BookChapterComponentsKt.QuranChapter(modifier2, surah, selected2, function04, onClick, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                final Modifier modifier3 = (Modifier) this.third;
                String authorName = (String) this.first;
                String bookName = (String) this.second;
                Composer composer4 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int iUpdateChangedFlags4 = ComposeUtils.updateChangedFlags(this.intValue | 1);
                final boolean expanded = this.flag;
                Function0 function05 = this.callback;
                // Passes the two strings from first and second after the modifier kept in third.
                LocationSettingScreenKt.settingsDropDown(modifier3, authorName, bookName, expanded, function05, composer4, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            default:
                final Modifier modifier4 = (Modifier) this.first;
                ReadingSettings readingSettings = (ReadingSettings) this.second;
                final ComposeLambda3 body = (ComposeLambda3) this.third;
                Composer composer5 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int iUpdateChangedFlags5 = ComposeUtils.updateChangedFlags(this.intValue | 1);
                boolean enabled2 = this.flag;
                Function0 function06 = this.callback;
                // Variant 4 passes its callback first, before the modifier.
                ReadingNavigator.settingsItem(function06, modifier4, enabled2, readingSettings, body, composer5, iUpdateChangedFlags5);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 3 constructor; changed becomes intValue.
     */
    public TelralorCallbackAction(Modifier modifier, String title, String name, boolean expanded, Function0 onClick, int changed) {
        this.variant = 3;
        this.third = modifier;
        this.first = title;
        this.second = name;
        this.flag = expanded;
        this.callback = onClick;
        this.intValue = changed;
    }

    /**
     * Variant 1 constructor; onClick goes to callback and onSecondaryClick to third.
     */
    public TelralorCallbackAction(Modifier modifier, String title, Function0 onClick, boolean selected, Function0 onSecondaryClick, int changed) {
        this.variant = 1;
        this.second = modifier;
        this.first = title;
        this.callback = onClick;
        this.flag = selected;
        this.third = onSecondaryClick;
        this.intValue = changed;
    }

    /**
     * Variant 2 constructor; the fifth argument, onClick, goes to third and onSecondaryClick to
     * callback.
     */
    public TelralorCallbackAction(Modifier modifier, QuranSurah surah, boolean selected, Function0 onSecondaryClick, Function0 onClick, int changed) {
        this.variant = 2;
        this.first = modifier;
        this.second = surah;
        this.flag = selected;
        this.callback = onSecondaryClick;
        this.third = onClick;
        this.intValue = changed;
    }

    /**
     * Variant 4 constructor; composeLambda3 goes to third and is passed as the body.
     */
    public TelralorCallbackAction(Function0 onClick, Modifier modifier, boolean enabled, ReadingSettings readingSettings, ComposeLambda3 composeLambda3, int changed) {
        this.variant = 4;
        this.callback = onClick;
        this.first = modifier;
        this.flag = enabled;
        this.second = readingSettings;
        this.third = composeLambda3;
        this.intValue = changed;
    }
}
