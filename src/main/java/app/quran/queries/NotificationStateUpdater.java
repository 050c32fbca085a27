/*
 * Collects values for an AppViewModel. Variant 0 hands a NotificationSettingsSync task for the
 * view model to c0_2.y when it gets true, and ignores false. Other variants turn each UpdateStatus
 * into a DialogEvent and store it in the view model's uiState, leaving every other AppUiState
 * field as it was. Both branches return Unit without suspending.
 */
package app.quran.queries;

import androidx.lifecycle.z0_2;

import app.content.UpdateStatus;

import app.di.AppUiState;
import app.di.AppViewModel;
import app.di.DialogEvent;
import app.di.NotificationSettingsSync;
import app.di.OpenUpdateDialog;
import app.di.UpdateDialogDismissed;

import il.c0_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Flow collector for the app view model. Variant 0 reacts to a boolean, and any other variant maps
 * UpdateStatus values to a dialog event.
 */
public final class NotificationStateUpdater implements FlowCollector {
    public final int variant;
    public final AppViewModel this$0;

    public NotificationStateUpdater(AppViewModel appViewModel, int i8) {
        this.variant = i8;
        this.this$0 = appViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    AppViewModel appViewModel = this.this$0;
                    c0_2.y(z0_2.h(appViewModel), null, null, new NotificationSettingsSync(appViewModel, 5), 3);
                }
                return Unit.INSTANCE;
            default: {
                UpdateStatus updateState = (UpdateStatus) obj;
                // The cast requires getUiState to return a MutableStateFlow; any other state type
                // makes emit fail with ClassCastException.
                MutableStateFlow mutableStateFlow = (MutableStateFlow) this.this$0.getUiState();
                Object value2;
                AppUiState appUiState;
                DialogEvent dialogEvent;
                // Retries until the new dialog state is stored without a concurrent change in between.
                do {
                    value2 = mutableStateFlow.getValue();
                    appUiState = (AppUiState) value2;
                    // Ordinal 0 opens the dialog with false and ordinal 1 with true; 2 maps to
                    // dismissed and 3 to cancelled. Any other ordinal throws
                    // NoWhenBranchMatchedException, so a new UpdateStatus constant needs a branch
                    // here.
                    int iOrdinal = updateState.ordinal();
                    if (iOrdinal != 0) {
                        if (iOrdinal != 1) {
                            if (iOrdinal != 2) {
                                if (iOrdinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                dialogEvent = UpdateDialogDismissed.cancelled;
                            } else {
                                dialogEvent = UpdateDialogDismissed.dismissed;
                            }
                        } else {
                            dialogEvent = new OpenUpdateDialog(true);
                        }
                    } else {
                        dialogEvent = new OpenUpdateDialog(false);
                    }
                } while (!mutableStateFlow.compareAndSet(value2, appUiState.copy(appUiState.isConnected(), appUiState.getThemeMode(), appUiState.getTheme(), dialogEvent, appUiState.getShouldShowSettingRedDot(), appUiState.getShouldShowNotificationPopup(), appUiState.getNotificationsEnabled())));
                return Unit.INSTANCE;
            }
        }
    }
}
