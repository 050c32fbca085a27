/*
 * Wraps one of six composable bodies as a two-argument lambda: a telralor top app bar, an option
 * row, a search filter chip, two calls that take adhan setting states, and the root adhan settings
 * scaffold. The general constructor takes kind as given, while two narrower constructors fix kind
 * 0 or kind 5 with typed arguments. Kind 0 and the default branch read the changed flags from the
 * second argument and may skip their group; kinds 1 to 4 do not read it and forward value, enabled
 * and callback.
 */
package telralor;

import androidx.compose.runtime.Composer;
import f1.b3_2;
import kotlin.Unit;
import ir.obronix.android.R;
import n1.ComposableLambda;
import reader.BookChapterComponentsKt;
import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;
import adhan.settings.ui.AdhanSettingUiState;
import adhan.AdhanAlarmSettingUiState;
import adhan.AdhanSettingsContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import adhan.settings.AdhanRootSettingUiState;
import y0.b4_2;

// Shared composable lambda; kind selects which body runs.
public final class SettingsLambda implements Function2 {
    public final int kind;
    /**
     * For kinds 0 to 4 value is the state or text and callback the handler; the default branch
     * swaps them, with value the event Function1 and callback the root setting state.
     */
    public final Object value;
    public final Object callback;
    public final boolean enabled;

    /**
     * Any kind above 4 runs the default branch, which then needs value to be a Function1 and
     * callback an AdhanRootSettingUiState; flags is not stored.
     */
    public SettingsLambda(Object value, boolean enabled, kotlin.Function callback, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0:
                {
                    TelralorUiState telralorUiState = (TelralorUiState) value;
                    Function0 onBack = (Function0) callback;
                    Composer composer = (Composer) object;
                    int changed = (Integer) object2;
                    // The body runs only when O returns true; for example changed 2 makes (changed
                    // & 3) != 2 false, and changed 3 makes it true. Otherwise skipToGroupEnd skips
                    // the group's content.
                    if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.feature.telralor.TelralorScreen.<anonymous> (TelralorScreen.kt:675)");
                        }
                        String title;
                        // Here enabled picks the edit title, "label_edit_telralor" plus a space and
                        // the telralor name; otherwise only the plain telralor_quran string is shown.
                        if (enabled) {
                            // The enabled branch wraps its string lookup in a replace group keyed
                            // -1863632622 and closes it before the title is used; the else branch
                            // passes its own key, -1863630286, to d_2.w.
                            composer.startReplaceGroup(-1863632622);
                            title = wk.a_2.J(R.string.label_edit_telralor, composer) + " " + telralorUiState.telralorName;
                            composer.endReplaceGroup();
                        } else {
                            title = android.support.v4.media.d_2.w(composer, -1863630286, R.string.telralor_quran, composer, false);
                        }
                        // The title, the back-navigation drawable from rb.a_2.U, the text "Back"
                        // and onBack are handed to TopAppBar; the other arguments are fixed.
                        oc.TopAppBarKt.TopAppBar(title, 5, null, rb.a_2.U(R.drawable.ic_back_navigation, 0, composer), "Back", 0.0F, onBack, null, composer,
                                24576, 164);
                        if (f1.t_2.c()) {
                            f1.t_2.d();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kinds 1 to 4 read value as the text or setting state and callback as the
                    // handler, pass enabled through unchanged, and break to the shared return
                    // after the switch.
                    String text = (String) value;
                    Function1 onChange = (Function1) callback;
                    Composer composer = (Composer) object;
                    int changed = f1.z_2.G(1);
                    TelralorScreenKt.TelralorOptionRow(text, enabled, onChange, composer, changed);
                    break;
                }
            case 2:
                {
                    String text = (String) value;
                    Function0 onClick = (Function0) callback;
                    Composer composer = (Composer) object;
                    int changed = f1.z_2.G(1);
                    BookChapterComponentsKt.SearchFilterChip(text, enabled, onClick, composer, changed);
                    break;
                }
            case 3:
                {
                    AdhanSettingUiState adhanSettingUiState = (AdhanSettingUiState) value;
                    Function1 onChange = (Function1) callback;
                    Composer composer = (Composer) object;
                    int changed = f1.z_2.G(1);
                    io.sentry.config.a_2.a(adhanSettingUiState, enabled, onChange, composer, changed);
                    break;
                }
            case 4:
                {
                    AdhanAlarmSettingUiState adhanAlarmSettingUiState = (AdhanAlarmSettingUiState) value;
                    Function1 onChange = (Function1) callback;
                    Composer composer = (Composer) object;
                    int changed = f1.z_2.G(1);
                    b9.AdhanAlarmSettingCardKt.AdhanAlarmSettingCard(adhanAlarmSettingUiState, enabled, onChange, composer, changed);
                    break;
                }
            default:
                {
                    // The two fields swap roles here: value is the event callback and callback is
                    // the root setting state.
                    Function1 onEvent = (Function1) value;
                    AdhanRootSettingUiState adhanRootSettingUiState = (AdhanRootSettingUiState) callback;
                    Composer composer = (Composer) object;
                    int changed = (Integer) object2;
                    if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.feature.settings.adhan.root.AdhanRootSettingScreen.<anonymous>.<anonymous> (AdhanRootSettingScreen.kt:178)");
                        }
                        // The top bar is a composable lambda keyed 1776421878 around a b3_2 that
                        // wraps onEvent together with the number 5.
                        ComposableLambda topBar = n1.f_2.d(1776421878, new b3_2(onEvent, 5), composer);
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
                        }
                        // Reading LocalColorScheme through the composer ties this body to the
                        // current color scheme, whose primary container color is passed to b4_2.a.
                        ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme);
                        if (f1.t_2.c()) {
                            f1.t_2.d();
                        }
                        // b4_2.a receives the top bar and, as its last lambda, the settings
                        // content keyed 460268573, which carries onEvent, the root state and
                        // enabled.
                        b4_2.a(null, null, topBar, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, colorScheme.getPrimaryContainer(), 0L,
                                n1.f_2.d(460268573, new AdhanSettingsContent(onEvent, adhanRootSettingUiState, enabled), composer), composer, 384, 12582912, 98299);
                        if (f1.t_2.c()) {
                            f1.t_2.d();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds kind 5 for the root adhan settings screen, with the event callback stored in value.
     */
    public SettingsLambda(Function1 value, AdhanRootSettingUiState callback, boolean enabled) {
        kind = 5;
        this.value = value;
        this.callback = callback;
        this.enabled = enabled;
    }

    /**
     * Builds kind 0 for the telralor top bar, where enabled chooses the edit title.
     */
    public SettingsLambda(boolean enabled, TelralorUiState value, Function0 callback) {
        kind = 0;
        this.enabled = enabled;
        this.value = value;
        this.callback = callback;
    }
}
