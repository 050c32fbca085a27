/*
 * Carries four untyped slots, a flag and one callback. When called with a Composer and a
 * changed-flags Integer, it renders one of four screen pieces. Each constructor sets kind: 0 for
 * an invitation banner, 1 for a settings bottom sheet, 2 for a reader top-bar menu, and 3 for a
 * book part item. Kinds 1 and 2 read the Integer and call composer.skipToGroupEnd when
 * f1.ComposerShortNames.O returns false. Kinds 0 and 3 always make their call.
 */
package app.ui.components;

import ir.obronix.android.R;
import app.actions.NavigateAction;
import app.adhan2.SettingsLambda;
import app.audio.ComposeLambda;
import app.book.audio.BookStateGetterAction;
import app.book2.BookReaderScreenKt;
import app.content.ContentRef;
import app.content.TextSettings;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import settings.SettingUiState;

public final class MixedScreenLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    /**
     * A Function0 for kinds 0, 2 and 3, and a Function1 for kind 1.
     */
    public final Function callback;
    public final Object fourth;
    public final int kind;

    public MixedScreenLambda(boolean z, Function0 function0, NavigateAction navigateAction, Function0 function02, Function0 function03, androidx.compose.runtime.MutableState mutableState) {
        this.kind = 2;
        this.flag = z;
        this.callback = function0;
        this.first = navigateAction;
        this.fourth = function02;
        this.second = function03;
        this.third = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The flag is read up front because kinds 1, 2 and 3 pass it on. Kind 0 reads this.flag
        // directly.
        boolean z = this.flag;
        int switching_field = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (switching_field) {
            case 0:
                ((Integer) obj2).getClass();
                // Kind 0 passes a fixed value through f1.z_2.G rather than any stored int.
                ObronixComponents.InvitationBanner((androidx.compose.ui.Modifier) this.first, this.flag, (String) this.second, (String) this.third, (Function0) this.callback, (Function0) this.fourth, composer, f1.z_2.G(49));
                break;
            case 1: {
                androidx.compose.material.ModalBottomSheetState componentState = (androidx.compose.material.ModalBottomSheetState) this.first;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.second;
                SettingUiState settingUiState = (SettingUiState) this.third;
                Function1 function1 = (Function1) this.callback;
                ma.a_2 holder = (ma.a_2) this.fourth;
                // Unlike kinds 0 and 3, this path unboxes the Integer, so a null argument throws
                // NullPointerException.
                int changed = (Integer) obj2;
                // f1.ComposerShortNames.O gets the low bit and whether the two low bits equal 2.
                // Changed 2 gives 0 and false; changed 3 gives 1 and true. The sheet is built only
                // when O returns true.
                if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                    // The label goes to f1.t_2.e only when f1.t_2.c() is true, and every e call is
                    // paired with a d call after the body, under the same check.
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:219)");
                    }
                    // Only the top two corners get radius 12; the bottom two are 0.
                    float cornerRadius = (float) 12;
                    androidx.compose.foundation.shape.RoundedCornerShape shape = l0.f_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12);
                    // Both the sheet content and the body are wrapped by n1.f_2.d with fixed
                    // integer keys. The content closure captures the mutable state, the settings
                    // UI state and the callback. The body closure also gets the holder and the
                    // flag.
                    y0.y2_2.a(n1.f_2.d(-76038658, new ComposeLambda(mutableState, settingUiState, function1, 12), composer), null, componentState, false, shape, 0.0f, 0L, 0L, 0L, n1.f_2.d(-1755370715, new SettingsLambda(mutableState, holder, settingUiState, function1, z), composer), composer, 805306886, 490);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                Function0 onToggleSearch = (Function0) this.callback;
                NavigateAction onNavigate = (NavigateAction) this.first;
                Function0 onToggleView = (Function0) this.fourth;
                Function0 onAction = (Function0) this.second;
                androidx.compose.runtime.MutableState menuState = (androidx.compose.runtime.MutableState) this.third;
                int changed = (Integer) obj2;
                // Same skip check as kind 1. For example, changed 2 skips the menu and goes to
                // skipToGroupEnd.
                if (f1.ComposerShortNames.O(composer, changed & 1, (changed & 3) != 2)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.reader.TopAppBar.<anonymous>.<anonymous> (BookReaderScreen.kt:774)");
                    }
                    y0.d2_2.a(rb.a_2.U(R.drawable.ic_more_vertical, 0, composer), null, null, 0L, composer, 48, 12);
                    // menuState is unboxed to a primitive boolean, so it must hold a non-null
                    // Boolean.
                    boolean booleanValue = (Boolean) menuState.getValue();
                    // The toggle action is built only once per composer slot. While the remembered
                    // value still equals f1.m_2.a, a new BookStateGetterAction over menuState is
                    // stored; after that, the stored instance is reused.
                    Object remembered = composer.rememberedValue();
                    if (remembered == f1.m_2.a) {
                        remembered = new BookStateGetterAction(menuState, 13);
                        composer.updateRememberedValue(remembered);
                    }
                    // The menu gets the current open flag, the reader flag, the remembered toggle,
                    // and then the four callbacks in the order search, navigate, view and action.
                    BookReaderScreenKt.BookReaderMenu(booleanValue, z, (Function0) remembered, onToggleSearch, onNavigate, onToggleView, onAction, composer, 384);
                    if (f1.t_2.c()) {
                        f1.t_2.d();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Kind 3 and any unknown kind: the flag goes first, and a fixed 1 passes through
            // f1.z_2.G.
            default:
                ((Integer) obj2).getClass();
                BookReaderScreenKt.BookPartItem(z, (ContentRef) this.first, (TextSettings) this.second, (Function0) this.callback, (Function0) this.fourth, (Function0) this.third, composer, f1.z_2.G(1));
                break;
        }
        return unit;
    }

    /**
     * The slot order differs from kind 2: here first is the sheet state and fourth is the holder.
     */
    public MixedScreenLambda(androidx.compose.material.ModalBottomSheetState componentState, androidx.compose.runtime.MutableState mutableState, SettingUiState settingUiState, Function1 function1, boolean z, ma.a_2 holder) {
        this.kind = 1;
        this.first = componentState;
        this.second = mutableState;
        this.third = settingUiState;
        this.callback = function1;
        this.flag = z;
        this.fourth = holder;
    }

    public MixedScreenLambda(androidx.compose.ui.Modifier modifier, boolean z, String str, String str2, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.first = modifier;
        this.flag = z;
        this.second = str;
        this.third = str2;
        this.callback = function0;
        this.fourth = function02;
    }

    /**
     * Here third holds the last Function0, which invoke passes as the sixth argument to
     * BookPartItem.
     */
    public MixedScreenLambda(boolean z, ContentRef contentRef, TextSettings textSettings, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 3;
        this.flag = z;
        this.first = contentRef;
        this.second = textSettings;
        this.callback = function0;
        this.fourth = function02;
        this.third = function03;
    }
}
