/*
 * A suspend function of five arguments that packs a surah id, a verse number, a range option and a
 * navigation event into a ShortcutUiState without suspending. SurahViewModel hands one instance,
 * along with its surah id, ayah id, surah tab and search flows, to the call that builds uiState.
 */
package app.quran.range;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function5;

// Combines the surah id, ayah id, range and navigation event into one UI state.
public final class SurahNavigationLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public int surahId;
    public int ayeh;
    public RangeOption range;
    public NavigationEvent navigation;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        int int1 = ((Number) p1).intValue();
        int int2 = ((Number) p2).intValue();
        RangeOption state = (RangeOption) p3;
        NavigationEvent nav = (NavigationEvent) p4;
        Continuation continuation = (Continuation) p5;

        // Each call puts its arguments into a fresh instance, so the shared instance held by
        // SurahViewModel keeps no values between calls. The arity 5 goes to SuspendLambda.
        SurahNavigationLambda newLambda = new SurahNavigationLambda(5, continuation);
        newLambda.surahId = int1;
        newLambda.ayeh = int2;
        newLambda.range = state;
        newLambda.navigation = nav;
        return newLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int surahId = this.surahId;
        int ayeh = this.ayeh;
        RangeOption range = this.range;
        NavigationEvent navigation = this.navigation;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        rb.a_2.e0(result);
        // The argument order differs from the field order: range first, then ayeh, then surahId,
        // then navigation.
        return new ShortcutUiState(range, ayeh, surahId, navigation);
    }

    public SurahNavigationLambda(int arg0, Continuation continuation) {
        super(arg0, continuation);
    }
}
