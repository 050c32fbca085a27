package app.di;

import app.strings.StringProvider;

import events.ActivityEvent;

import ir.obronix.android.MainActivity;

import listeners.ActivityListener;

import registry.Analytics;

public final class MainActivityCallback implements ActivityListener {
   public final MainActivity activity;

   public MainActivityCallback(MainActivity activity) {
      this.activity = activity;
   }

   /**
    * Injection runs only on the first ready event; the flag is set before the fields are assigned,
    * so later events leave the injected values unchanged.
    */
   @Override
   public final void onActivityReady(ActivityEvent event) {
      MainActivity activity = this.activity;
      if (!activity.injected) {
         activity.injected = true;
         // The generated component must be an ActivityComponent, otherwise the cast throws.
         AppModule appModule = ((ActivityComponent)(ComponentHolder)activity.generatedComponent()).appModule;

         // inject the activity's dependencies only once
         activity.cachedState = (Analytics) appModule.webServiceTelemetry.get();
         activity.pendingResult = (StringProvider) appModule.stringProvider.get();
      }
   }
}
