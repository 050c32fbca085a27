/*
 * Wraps one of six item or route composables as a two-argument function of (composer, changed),
 * holding a state object, a boolean flag and two more values captured at construction. kind
 * chooses the target: 0 adhanAudioReminderItem, 1 TelralorRoute, 2 ThemeItem, 3 settingsScreen, 4
 * AudioHolder.adhanTypeItem, and any other value MuezzinItem. invoke casts the shared Object
 * fields back to the types that target expects. It ignores the incoming changed argument and
 * always derives its own from f1.z_2.G(1).
 */
package adhan.ui;

import settings.theme.ThemeUiModel;

import audio.AudioHolder;

import app.content.AdhanType;

import telralor.TelralorScreenKt;
import telralor.TelralorViewModel;

import ui.adhan.ChooseMuezzinScreenKt;
import muezzin.MuezzinAudioUiState;

import settings.SettingUiState;
import settings.SettingsScreenKt;

import app.ui.theme.ThemeStoreScreenKt;

public final class ComposableEffect implements kotlin.jvm.functions.Function2 {

    // Selects which of the merged composable lambdas runs.
    public final int kind;
    /**
     * Holds AdhanAudioUiState (kind 0), uk.j_2 (kind 1), ThemeUiModel (kind 2), SettingUiState
     * (kind 3), AdhanType (kind 4) or MuezzinAudioUiState (any other kind).
     */
    public final Object state;
    /**
     * Passed through unchanged: it is TelralorRoute's first argument for kind 1, settingsScreen's
     * third for kind 3, and the second argument for every other kind.
     */
    public final boolean flag;
    public final Object callback;
    /**
     * Holds a Function0 for kinds 0, 2 and the default, a TelralorViewModel for kind 1, a
     * Function1 for kind 3 and a Modifier for kind 4.
     */
    public final Object extra;

    /**
     * General constructor for kinds 0, 2, 4 and the default; kinds 1 and 3 have dedicated
     * constructors below. The changed argument is not stored.
     */
    public ComposableEffect(Object state, boolean flag, kotlin.jvm.functions.Function0 callback, Object extra, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Casts depend on kind alone, so an object built with a kind that does not match its field
        // types fails here with ClassCastException.
        switch (this.kind) {
            case 0: {
                AdhanAudioUiState uiState = (AdhanAudioUiState) this.state;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
                kotlin.jvm.functions.Function0 extra = (kotlin.jvm.functions.Function0) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = f1.z_2.G(1);
                ChooseAdhanReminderScreenKt.adhanAudioReminderItem(uiState, this.flag, callback, extra, composer, changed);
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
                uk.j_2 content = (uk.j_2) this.state;
                TelralorViewModel viewModel = (TelralorViewModel) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = f1.z_2.G(1);
                // Here flag leads the argument list, whereas the other item kinds pass state
                // first.
                TelralorScreenKt.TelralorRoute(this.flag, callback, content, viewModel, composer, changed);
                break;
            }
            case 2: {
                ThemeUiModel themeUiModel = (ThemeUiModel) this.state;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
                kotlin.jvm.functions.Function0 extra = (kotlin.jvm.functions.Function0) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = f1.z_2.G(1);
                ThemeStoreScreenKt.ThemeItem(themeUiModel, this.flag, callback, extra, composer, changed);
                break;
            }
            case 3: {
                SettingUiState uiState = (SettingUiState) this.state;
                // Only kind 3 casts callback to ma.a_2; the other kinds expect kotlin.jvm.functions.Function0.
                ma.a_2 callback = (ma.a_2) this.callback;
                kotlin.jvm.functions.Function1 extra = (kotlin.jvm.functions.Function1) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = f1.z_2.G(1);
                SettingsScreenKt.settingsScreen(uiState, callback, this.flag, extra, composer, changed);
                break;
            }
            case 4: {
                AdhanType adhanType = (AdhanType) this.state;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = f1.z_2.G(1);
                // Kind 4 is the only kind that treats extra as a Modifier and hands it to the item
                // as its fourth argument.
                AudioHolder.adhanTypeItem(adhanType, this.flag, callback, modifier, composer, changed);
                break;
            }
            default: {
                MuezzinAudioUiState uiState = (MuezzinAudioUiState) this.state;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
                kotlin.jvm.functions.Function0 extra = (kotlin.jvm.functions.Function0) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = f1.z_2.G(1);
                ChooseMuezzinScreenKt.MuezzinItem(uiState, this.flag, callback, extra, composer, changed);
                break;
            }
        }
        // The same fk.z_2.a value is returned for every kind.
        return fk.z_2.a;
    }

    /**
     * Fixes kind 3 and stores callback as an ma.a_2. The changed argument is dropped.
     */
    public ComposableEffect(SettingUiState state, ma.a_2 callback, boolean flag, kotlin.jvm.functions.Function1 extra, int changed) {
        this.kind = 3;
        this.state = state;
        this.callback = callback;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Always kind 1. The argument order follows TelralorRoute's parameters.
     */
    public ComposableEffect(boolean flag, kotlin.jvm.functions.Function0 callback, uk.j_2 state, TelralorViewModel extra, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.callback = callback;
        this.state = state;
        this.extra = extra;
    }
}
