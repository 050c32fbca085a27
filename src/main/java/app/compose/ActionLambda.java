/*
 * Serves two composable calls from one function class, chosen by kind. The constructor taking a
 * QiraatSettingUiState sets kind 0, and invoke then calls SoundSettingBottomSheetContent. The
 * constructor taking a ScaffoldState sets kind 1, and invoke then calls downloadManagerScaffold.
 * Both constructors fill the same broadly typed fields, and invoke casts them back to the types
 * its branch expects, so what a field holds depends on kind.
 */
package app.compose;

import downloadmanager.DownloadManagerScreenKt;
import downloadmanager.DownloadManagerUiState;

import androidx.compose.runtime.Composer;
import f1.z_2;

import fk.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.ScaffoldState;

public final class ActionLambda implements Function2 {
    /**
     * Set to 0 or 1 by the two constructors; in invoke, any value other than 0 takes the
     * download-manager branch.
     */
    public final int kind;
    public final Object state;
    public final Function1 action;
    public final Function1 content;
    /**
     * handler, extra, onAction, onResult and onPick are typed broadly because their concrete types
     * differ by kind. For example, handler holds a Function2 under kind 0 but a Function0 under
     * kind 1.
     */
    public final Function handler;
    public final Object extra;
    public final Function onAction;
    public final Function onResult;
    public final Function0 onSelect;
    public final Function onPick;
    public final Function0 onDismiss;
    public final int modifier;

    public ActionLambda(final QiraatSettingUiState state, final Function1 action, final Function1 content, final Function2 handler, final Function1 extra, final Function1 onAction, final Function1 onResult, final Function0 onSelect, final Function1 onPick, final Function0 onDismiss, final int modifier) {
        this.kind = 0;
        this.state = state;
        this.action = action;
        this.content = content;
        this.handler = handler;
        this.extra = extra;
        this.onAction = onAction;
        this.onResult = onResult;
        this.onSelect = onSelect;
        this.onPick = onPick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Kind 1: state is the ScaffoldState and extra the DownloadManagerUiState, while
            // onAction, onResult, onPick and handler are cast back to Function0, matching the
            // second constructor's parameter types.
            default: {
                final ScaffoldState snackbarState = (ScaffoldState)this.state;
                final DownloadManagerUiState uiState = (DownloadManagerUiState)this.extra;
                final Function0 function0 = (Function0)this.onAction;
                final Function0 function2 = (Function0)this.onResult;
                final Function0 function3 = (Function0)this.onPick;
                final Function0 function4 = (Function0)this.handler;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // The stored modifier word is ORed with 0x1 before G, so 4 becomes 5 and 5 stays
                // 5.
                final int changed = z_2.G(this.modifier | 0x1);
                DownloadManagerScreenKt.downloadManagerScaffold(snackbarState, uiState, this.onSelect, this.action, this.onDismiss, function0, function2, function3, this.content, function4, composer, changed);
                break;
            }
            // Kind 0: the casts mirror the first constructor's parameter types. Reading fields
            // filled by the second constructor here would fail with ClassCastException.
            case 0: {
                final QiraatSettingUiState qiraatSettingUiState = (QiraatSettingUiState)this.state;
                final Function2 onHandle = (Function2)this.handler;
                final Function1 onExtra = (Function1)this.extra;
                final Function1 onAction = (Function1)this.onAction;
                final Function1 onResult = (Function1)this.onResult;
                final Function1 onPick = (Function1)this.onPick;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final int changed = z_2.G(this.modifier | 0x1);
                // Arguments are passed in the same order the first constructor received them.
                SoundSettingBottomSheetKt.SoundSettingBottomSheetContent(qiraatSettingUiState, this.action, this.content, onHandle, onExtra, onAction, onResult, this.onSelect, onPick, this.onDismiss, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor's parameter order differs from the first one and from the download call in
     * invoke. Each value is therefore placed by name into the shared fields, and invoke later
     * reads them back in yet another order.
     */
    public ActionLambda(final ScaffoldState snackbarState, final DownloadManagerUiState uiState, final Function0 onSelect, final Function1 action, final Function0 onDismiss, final Function0 onAction, final Function0 onResult, final Function0 onPick, final Function1 content, final Function0 handler, final int modifier) {
        this.kind = 1;
        this.state = snackbarState;
        this.extra = uiState;
        this.onSelect = onSelect;
        this.action = action;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onResult = onResult;
        this.onPick = onPick;
        this.content = content;
        this.handler = handler;
        this.modifier = modifier;
    }
}
