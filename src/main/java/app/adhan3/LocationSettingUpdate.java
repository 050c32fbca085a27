/*
 * Returns a copy of the SettingPreferences it is invoked with, in which the location setting takes
 * $x0, $y0 and $offset. Its auto-find-location flag and every other top-level field are carried
 * over. invoke hands the preferences to create, which builds a fresh instance with the same three
 * values and puts the preferences in L$0; invokeSuspend then reads them back and builds the copy.
 */
package app.adhan3;

import ir.obronix.android.core.datastore.model.DataStoreLocationSetting;
import ir.obronix.android.core.datastore.model.SettingPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LocationSettingUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * $x0 and $y0 fill the second and third slots of the location copy, in that order.
     */
    public final double $x0;
    public final double $y0;
    /**
     * Nullable because it is a boxed Integer; a null is passed into the location copy as is.
     */
    public final Integer $offset;

    public LocationSettingUpdate(double d, double d2, Integer num, Continuation continuation) {
        super(2, continuation);
        this.$x0 = d;
        this.$y0 = d2;
        this.$offset = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationSettingUpdate) create((SettingPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is not checked here; a value that is not a SettingPreferences fails the cast at the
        // start of invokeSuspend.
        LocationSettingUpdate locationSettingUpdate = new LocationSettingUpdate(this.$x0, this.$y0, this.$offset, continuation);
        locationSettingUpdate.L$0 = obj;
        return locationSettingUpdate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SettingPreferences settingPreferences = (SettingPreferences) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; invoke passes Unit, so that path goes
        // straight on to build the copy.
        ResultKt.throwOnFailure(obj);
        // the last argument flags the fields that keep their current value
        return settingPreferences.copy(settingPreferences.getAppLaunchCounter(), settingPreferences.getAppLaunchCounterSinceContactUs(), settingPreferences.getPreferenceVersion(), settingPreferences.getSyncedData(), settingPreferences.getTextSettings(), settingPreferences.getAdhanSetting(), settingPreferences.getReciteSettings(), settingPreferences.getLocationSetting().copy((settingPreferences.getLocationSetting()).getAutoFindLocation(), this.$x0, this.$y0, this.$offset), settingPreferences.getInAppAlert(), settingPreferences.getShowNotificationDate(), settingPreferences.getThemeMode(), settingPreferences.getTheme(), settingPreferences.getUuid(), settingPreferences.getLastReadBookChapter(), settingPreferences.isThemeIntroShown(), settingPreferences.isShowPopupSoundSetting(), settingPreferences.getMessagePopupSoundSetting(), settingPreferences.getLastTimeDisMissInvitation(), settingPreferences.isMessageDialogDismissed(), settingPreferences.getLastSeenMessageTimeMillis(), settingPreferences.getReadMessageTimeMillis(), settingPreferences.getNotificationPopupDismissedAt(), settingPreferences.getNotificationBannerDismissed());
    }
}
