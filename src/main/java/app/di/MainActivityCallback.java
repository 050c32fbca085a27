/*
 * Activity-ready listener that fills the activity's analytics and string provider from the app
 * module held by its generated component.
 */
package app.di;

import android.content.Context;

import listeners.ActivityListener;

import app.strings.StringProvider;

import ir.obronix.android.MainActivity;

import registry.Analytics;

public final class MainActivityCallback implements ActivityListener {
   public final MainActivity activity;

   public MainActivityCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onActivityReady(Context context) {
      MainActivity activity = this.activity;
      // The injected flag turns later calls into no-ops. It is set before the lookups run.
      if (!activity.injected) {
         activity.injected = true;
         // generatedComponent() must be an ActivityComponent, or the cast throws
         // ClassCastException.
         AppModule appModule = ((ActivityComponent)(ComponentHolder)activity.generatedComponent()).appModule;

         // inject the activity's dependencies only once
         activity.analytics = (Analytics) appModule.analyticsProvider.get();
         activity.stringProvider = (StringProvider) appModule.stringProvider.get();
      }
   }
}
