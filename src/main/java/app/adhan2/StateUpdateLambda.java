/*
 * Suspend lambdas that each take one value and fold it into HomeViewModel.dashboardState. $id
 * picks the input type and what changes: 0 derives enabled adhan and alarm lists and flags from an
 * AdhanSetting, 1 stores a List, 2 copies the permission-error flag from an AdhanSetting, 3 stores
 * a MentionCounter's count, and any other id turns a calendar date into a display date. invoke
 * builds a fresh instance through create, which stores the input in L$0, then runs invokeSuspend
 * at once, and no branch suspends. Every branch writes through a compare-and-set retry loop over
 * HomeUiState.copyWith.
 */
package app.adhan2;

import app.content.AdhanAlarmStatus;
import app.content.AdhanSetting;
import app.content.AdhanType;
import app.content.CalendarDate;
import app.content.MentionCounter;
import app.result.Success;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class StateUpdateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The value this instance works on, set only by create; invokeSuspend reads it without a null
     * check, so run only instances that came from create or invoke.
     */
    public Object L$0;
    /**
     * Also decides which copy create makes: any id above 3, or below 0, becomes 4.
     */
    public final int $id;
    /**
     * The view model whose dashboardState every branch replaces.
     */
    public final HomeViewModel this$0;

    public StateUpdateLambda(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.$id = i;
        this.this$0 = homeViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object data, kotlin.coroutines.Continuation completion) {
        // Each branch copies this id and view model into a new instance, so one template can serve
        // every incoming value without sharing L$0 between them.
        switch (this.$id) {
            case 0:
                StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(this.this$0, completion, 0);
                stateUpdateLambda.L$0 = data;
                return stateUpdateLambda;
            case 1:
                StateUpdateLambda stateUpdateLambda2 = new StateUpdateLambda(this.this$0, completion, 1);
                stateUpdateLambda2.L$0 = data;
                return stateUpdateLambda2;
            case 2:
                StateUpdateLambda stateUpdateLambda3 = new StateUpdateLambda(this.this$0, completion, 2);
                stateUpdateLambda3.L$0 = data;
                return stateUpdateLambda3;
            case 3:
                StateUpdateLambda stateUpdateLambda4 = new StateUpdateLambda(this.this$0, completion, 3);
                stateUpdateLambda4.L$0 = data;
                return stateUpdateLambda4;
            default:
                StateUpdateLambda stateUpdateLambda5 = new StateUpdateLambda(this.this$0, completion, 4);
                stateUpdateLambda5.L$0 = data;
                return stateUpdateLambda5;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast fixes the expected input type per id, so a value of another type fails here
        // with ClassCastException before any state changes; invokeSuspend then runs to completion
        // and its unit is returned.
        switch (this.$id) {
            case 0:
                StateUpdateLambda stateUpdateLambda = (StateUpdateLambda) create((AdhanSetting) p1, (kotlin.coroutines.Continuation) p2);
                kotlin.Unit unit = fk.z_2.a;
                stateUpdateLambda.invokeSuspend(unit);
                return unit;
            case 1:
                StateUpdateLambda stateUpdateLambda2 = (StateUpdateLambda) create((List) p1, (kotlin.coroutines.Continuation) p2);
                kotlin.Unit unit2 = fk.z_2.a;
                stateUpdateLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                StateUpdateLambda stateUpdateLambda3 = (StateUpdateLambda) create((AdhanSetting) p1, (kotlin.coroutines.Continuation) p2);
                kotlin.Unit unit3 = fk.z_2.a;
                stateUpdateLambda3.invokeSuspend(unit3);
                return unit3;
            case 3:
                StateUpdateLambda stateUpdateLambda4 = (StateUpdateLambda) create((MentionCounter) p1, (kotlin.coroutines.Continuation) p2);
                kotlin.Unit unit4 = fk.z_2.a;
                stateUpdateLambda4.invokeSuspend(unit4);
                return unit4;
            default:
                StateUpdateLambda stateUpdateLambda5 = (StateUpdateLambda) create((calendar.CalendarDate) p1, (kotlin.coroutines.Continuation) p2);
                kotlin.Unit unit5 = fk.z_2.a;
                stateUpdateLambda5.invokeSuspend(unit5);
                return unit5;
        }
    }

    /**
     * Every branch follows the same steps: pass $result to rb.a_2.e0, cast L$0 to its input type,
     * build the new HomeUiState from the current one and store it, then return unit.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.$id) {
            case 0: {
                kotlin.Unit unit = fk.z_2.a;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                rb.a_2.e0($result);
                AdhanSetting it = (AdhanSetting) this.L$0;
                HomeViewModel homeViewModel = this.this$0;
                // Both lists are new on every call, so state built from earlier values is not
                // mutated by this one.
                ArrayList alarmTypes = new ArrayList();
                ArrayList adhanTypes = new ArrayList();
                alarmTypes.clear();
                adhanTypes.clear();
                LinkedHashMap alarms = it.getAlarms();
                TreeSet enabledAdhans = it.getEnabledAdhans();
                boolean hasEnabledAlarm = false;
                // collect each enabled alarm type once
                for (Object element : alarms.entrySet()) {
                    Map.Entry entry = (Map.Entry) element;
                    AdhanType alarm = (AdhanType) entry.getKey();
                    // Entries come in the LinkedHashMap's insertion order, and the linear ==
                    // search below keeps only the first occurrence; for alarms A enabled, B
                    // disabled and C enabled this yields alarmTypes [A, C] and hasEnabledAlarm
                    // true.
                    if (((AdhanAlarmStatus) entry.getValue()).isEnabled) {
                        Object obj;
                        Iterator iterator = alarmTypes.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = iterator.next();
                            if (((AdhanType) obj) == alarm) {
                                break;
                            }
                        }
                        if (((AdhanType) obj) == null) {
                            alarmTypes.add(alarm);
                        }
                        // Set on any enabled entry, even one whose type was already listed, so the
                        // flag stays false only when alarms is empty or has no enabled entry.
                        hasEnabledAlarm = true;
                    }
                }
                // True exactly when the set has any element; the loop below copies the elements in
                // the TreeSet's sorted order, skipping any already present by identity.
                boolean hasEnabledAdhan = !enabledAdhans.isEmpty();
                Iterator adhanIterator = enabledAdhans.iterator();
                while (adhanIterator.hasNext()) {
                    AdhanType adhanType = (AdhanType) adhanIterator.next();
                    Object obj;
                    Iterator iterator = adhanTypes.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = iterator.next();
                        if (((AdhanType) obj) == adhanType) {
                            break;
                        }
                    }
                    if (((AdhanType) obj) == null) {
                        adhanTypes.add(adhanType);
                    }
                }
                // Read, copy, then compareAndSet: if another writer replaced the value in between,
                // the loop reads again, so a concurrent update is not lost by storing a copy of an
                // outdated value.
                kotlinx.coroutines.flow.MutableStateFlow state = homeViewModel.dashboardState;
                Object prevValue;
                // Arguments 29 to 32 carry the new values; 536870911 is 2^29 - 1, whose cleared
                // bits 29 to 31, together with the cleared bit 0 of 30, line up with those four
                // positions, counting arguments from 0 after the previous state.
                do {
                    prevValue = state.getValue();
                } while (!state.compareAndSet(prevValue, HomeUiState.copyWith((HomeUiState) prevValue, false, 0, null, null, false, false, false, false, null, false, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, null, false, hasEnabledAdhan, hasEnabledAlarm, adhanTypes, alarmTypes, null, null, false, 0, 536870911, 30)));
                return unit;
            }
            case 1: {
                kotlin.Unit unit2 = fk.z_2.a;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                rb.a_2.e0($result);
                List list = (List) this.L$0;
                HomeViewModel homeViewModel2 = this.this$0;
                kotlinx.coroutines.flow.MutableStateFlow state = homeViewModel2.dashboardState;
                Object prevValue;
                // -16385 is every bit set except bit 14, which is the position of list among
                // copyWith's arguments counted from 0 after the previous state; the other
                // arguments are false, 0 or null.
                do {
                    prevValue = state.getValue();
                } while (!state.compareAndSet(prevValue, HomeUiState.copyWith((HomeUiState) prevValue, false, 0, null, null, false, false, false, false, null, false, null, null, null, null, list, null, null, null, null, false, false, false, false, false, false, false, null, null, false, false, false, null, null, null, null, false, 0, -16385, 31)));
                return unit2;
            }
            case 2: {
                kotlin.Unit unit3 = fk.z_2.a;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                rb.a_2.e0($result);
                // Only getShowErrorAdhanPermissionDialog is taken from the setting; the mask -129
                // clears just bit 7, where that value sits in the argument list.
                AdhanSetting setting = (AdhanSetting) this.L$0;
                HomeViewModel homeViewModel3 = this.this$0;
                kotlinx.coroutines.flow.MutableStateFlow state = homeViewModel3.dashboardState;
                Object prevValue;
                do {
                    prevValue = state.getValue();
                } while (!state.compareAndSet(prevValue, HomeUiState.copyWith((HomeUiState) prevValue, false, 0, null, null, false, false, false, setting.getShowErrorAdhanPermissionDialog(), null, false, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, null, false, false, false, null, null, null, null, false, 0, -129, 31)));
                return unit3;
            }
            case 3: {
                kotlin.Unit unit4 = fk.z_2.a;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                rb.a_2.e0($result);
                // count.count goes in argument 1, the one bit that -3 clears.
                MentionCounter count = (MentionCounter) this.L$0;
                HomeViewModel homeViewModel4 = this.this$0;
                kotlinx.coroutines.flow.MutableStateFlow state = homeViewModel4.dashboardState;
                Object prevValue;
                do {
                    prevValue = state.getValue();
                } while (!state.compareAndSet(prevValue, HomeUiState.copyWith((HomeUiState) prevValue, false, count.count, null, null, false, false, false, false, null, false, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, null, false, false, false, null, null, null, null, false, 0, -3, 31)));
                return unit4;
            }
            default: {
                kotlin.Unit unit5 = fk.z_2.a;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons5 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                rb.a_2.e0($result);
                calendar.CalendarDate todayDate = (calendar.CalendarDate) this.L$0;
                // The incoming date is rebuilt as the app's CalendarDate, keeping day, month and
                // year, with month and weekday names always in Persian whatever the device
                // language; it is then wrapped in Success at argument 13, the bit that -8193
                // clears.
                calendarlocale.SupportedLanguage defLocaleType = calendarlocale.SupportedLanguage.PERSIAN;
                CalendarDate displayDate = new CalendarDate(todayDate.getDay(), todayDate.getMonth(), todayDate.getYear(), todayDate.getMonthName(calendarsystem.CalendarType.PERSIAN, defLocaleType), todayDate.getWeekdayName(defLocaleType));
                HomeViewModel homeViewModel5 = this.this$0;
                kotlinx.coroutines.flow.MutableStateFlow state = homeViewModel5.dashboardState;
                Object prevValue;
                do {
                    prevValue = state.getValue();
                } while (!state.compareAndSet(prevValue, HomeUiState.copyWith((HomeUiState) prevValue, false, 0, null, null, false, false, false, false, null, false, null, null, null, new Success(displayDate), null, null, null, null, null, false, false, false, false, false, false, false, null, null, false, false, false, null, null, null, null, false, 0, -8193, 31)));
                return unit5;
            }
        }
    }
}
