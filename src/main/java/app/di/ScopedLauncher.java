/*
 * Invokable that launches a NotificationSettingsSync on z0_2.h(viewModel), choosing its variant
 * from which.
 */
package app.di;

import androidx.lifecycle.z0_2;

import concurrency.CoroutineLauncher;

import core.UnitValue;

import functions.Invokable;

public final class ScopedLauncher implements Invokable {
   public final int which;
   public final AppViewModel viewModel;

   public ScopedLauncher(AppViewModel viewModel, int which) {
      this.which = which;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // which 0 passes 1 to NotificationSettingsSync and any other value passes 2. Either way
      // invoke returns UnitValue.INSTANCE.
      switch(this.which) {
         case 0:
            CoroutineLauncher.launch(z0_2.h(this.viewModel), null, null, new NotificationSettingsSync(this.viewModel, 1), 3);
            break;
         default:
            CoroutineLauncher.launch(z0_2.h(this.viewModel), null, null, new NotificationSettingsSync(this.viewModel, 2), 3);
      }

      return UnitValue.INSTANCE;
   }
}
