/*
 * Coroutine body whose kind picks one of two jobs: refreshing exact-alarm and notification
 * permission flags into Compose state, or starting collection of a repository's action flow. Kinds
 * 0 and 1 check AlarmManager.canScheduleExactAlarms on API 31 and later and write the result to
 * enabledState. They combine it with a notification permission check into value, then set
 * permissionState when permission is missing but the setting asks for it. Kind 2 wraps the
 * repository's ActionMediator with a SnapCoroutine in a MediatorFlow and launches it in the
 * receiving scope. Callers go through invoke, which calls create for a fresh instance and runs
 * invokeSuspend on it once.
 */
package adhan.settings.ui;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;

import adhan.AdhanAlarmSettingUiState;

import app.adhan4.WeatherRepository;
import app.platform.PrayerNotificationDecoder;

import flow.ActionMediator;
import flow.FlowUtils;
import flow.MediatorFlow;

import telralor.SnapCoroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import material.SnackbarState;

import androidx.compose.runtime.MutableState;
import runtime.StateHolder;

import util.Extensions;

public final class ExactAlarmCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kind 0 reads the adhan flag and kind 1 the reminder flag; any other value, which the second
     * constructor sets as 2, selects the flow launch.
     */
    public final int kind;
    public final MutableState enabledState;
    /**
     * Typed Object because it holds an AlarmManager for kinds 0 and 1 and a StateHolder for kind
     * 2; create and invokeSuspend cast it according to kind.
     */
    public final Object alarmManager;
    /**
     * Not final because create stores the coroutine scope here for kind 2; for kinds 0 and 1 it is
     * the MutableState that receives the combined permission result.
     */
    public Object value;
    /**
     * A MutableState holding the settings UI state for kinds 0 and 1, and the WeatherRepository
     * for kind 2.
     */
    public final Object settingsState;
    /**
     * The MutableState that receives the prompt flag for kinds 0 and 1, and the SnackbarState for
     * kind 2.
     */
    public final Object permissionState;
    public final Context context;

    public ExactAlarmCheck(MutableState enabledState, AlarmManager alarmManager, Context context,
                           MutableState value, MutableState settingsState, MutableState permissionState, Continuation continuation, int kind) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.kind = kind;
        this.enabledState = enabledState;
        this.alarmManager = alarmManager;
        this.context = context;
        this.value = value;
        this.settingsState = settingsState;
        this.permissionState = permissionState;
    }

    /**
     * Always builds kind 2 and leaves value unset, so create must fill in the scope before
     * invokeSuspend reads it.
     */
    public ExactAlarmCheck(WeatherRepository weatherRepository, SnackbarState snackbarState,
                           Context context, MutableState enabledState, StateHolder stateHolder,
                           Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.settingsState = weatherRepository;
        this.permissionState = snackbarState;
        this.context = context;
        this.enabledState = enabledState;
        this.alarmManager = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // All three branches do the same thing: build a new instance for this continuation and run
        // its body with Unit as the resumed result. The body therefore runs on a copy rather than
        // on this instance.
        switch (this.kind) {
            case 0:
                return ((ExactAlarmCheck) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ExactAlarmCheck) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ExactAlarmCheck) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        int kind = this.kind;
        Object manager = this.alarmManager;
        Object valueState = this.value;
        Object settings = this.settingsState;
        Object permission = this.permissionState;
        // Kinds 0 and 1 copy every captured field into a new instance with the same kind and drop
        // the scope. The default branch rebuilds kind 2 and keeps the scope in value for the later
        // cast to CoroutineScope.
        switch (kind) {
            case 0: {
                AlarmManager alarmManager = (AlarmManager) manager;
                MutableState mutableState = (MutableState) valueState;
                MutableState settingsMutable = (MutableState) settings;
                MutableState permissionMutable = (MutableState) permission;
                return new ExactAlarmCheck(this.enabledState, alarmManager, this.context,
                        mutableState, settingsMutable, permissionMutable, continuation, 0);
            }
            case 1: {
                AlarmManager alarmManager = (AlarmManager) manager;
                MutableState mutableState = (MutableState) valueState;
                MutableState settingsMutable = (MutableState) settings;
                MutableState permissionMutable = (MutableState) permission;
                return new ExactAlarmCheck(this.enabledState, alarmManager, this.context, mutableState,
                        settingsMutable, permissionMutable, continuation, 1);
            }
            default: {
                WeatherRepository weatherRepository = (WeatherRepository) settings;
                SnackbarState snackbarState = (SnackbarState) permission;
                StateHolder stateHolder = (StateHolder) manager;
                ExactAlarmCheck exactAlarmCheck = new ExactAlarmCheck(weatherRepository, snackbarState, this.context,
                        this.enabledState, stateHolder, continuation);
                exactAlarmCheck.value = scope;
                return exactAlarmCheck;
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Object manager = this.alarmManager;
        Object permission = this.permissionState;
        Object settings = this.settingsState;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        MutableState enabledState = this.enabledState;
        switch (kind) {
            case 0: {
                MutableState settingsMutable = (MutableState) settings;
                MutableState permissionMutable = (MutableState) permission;
                MutableState valueState = (MutableState) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Checked before any state is written, so a failing result stops the body before
                // any flag changes.
                Extensions.throwOnFailure(result);
                // Below API 31 no exact-alarm check is made, so canSchedule stays true; from 31
                // on, a null AlarmManager counts as not allowed.
                boolean canSchedule = true;
                if (Build.VERSION.SDK_INT >= 31) {
                    AlarmManager alarmManager = (AlarmManager) manager;
                    canSchedule = alarmManager == null ? false : alarmManager.canScheduleExactAlarms();
                }
                // enabledState is written first because the next line reads it back.
                enabledState.setValue(Boolean.valueOf(canSchedule));
                // True only when exact alarms are allowed and checkPermission passes; if
                // canSchedule is false, && skips the permission check entirely.
                valueState.setValue(Boolean.valueOf(((Boolean) enabledState.getValue()).booleanValue() && PrayerNotificationDecoder.checkPermission(context, null)));
                // Prompts when permissions fall short while the adhan setting is on. For example,
                // canSchedule false with hasAdhan true gives value false and permissionState true;
                // with hasAdhan false both end up false.
                permissionMutable.setValue(Boolean.valueOf(!((Boolean) valueState.getValue()).booleanValue() && ((AdhanSettingUiState) settingsMutable.getValue()).hasAdhan));
                return unit;
            }
            case 1: {
                MutableState settingsMutable = (MutableState) settings;
                MutableState permissionMutable = (MutableState) permission;
                MutableState valueState = (MutableState) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Extensions.throwOnFailure(result);
                boolean canSchedule = true;
                if (Build.VERSION.SDK_INT >= 31) {
                    AlarmManager alarmManager = (AlarmManager) manager;
                    canSchedule = alarmManager == null ? false : alarmManager.canScheduleExactAlarms();
                }
                enabledState.setValue(Boolean.valueOf(canSchedule));
                valueState.setValue(Boolean.valueOf(((Boolean) enabledState.getValue()).booleanValue() && PrayerNotificationDecoder.checkPermission(context, null)));
                // Same steps as kind 0, except the prompt depends on the reminder flag of an
                // AdhanAlarmSettingUiState instead of the adhan flag.
                permissionMutable.setValue(Boolean.valueOf(!((Boolean) valueState.getValue()).booleanValue() && ((AdhanAlarmSettingUiState) settingsMutable.getValue()).hasReminder));
                return unit;
            }
            default: {
                // This is the scope that create stored in value for kind 2.
                CoroutineScope coroutineScope = (CoroutineScope) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Extensions.throwOnFailure(result);
                WeatherRepository weatherRepository = (WeatherRepository) settings;
                ActionMediator actionMediator = weatherRepository.actionMediator;
                // The SnapCoroutine is given the snackbar state, context, enabledState and
                // StateHolder. MediatorFlow pairs it with the repository's ActionMediator, and the
                // body returns Unit right after the launchIn call.
                SnapCoroutine snapCoroutine = new SnapCoroutine((SnackbarState) permission, context, enabledState, (StateHolder) manager, null, 2);
                FlowUtils.launchIn(new MediatorFlow(actionMediator, snapCoroutine, 3), coroutineScope);
                return unit;
            }
        }
    }
}
