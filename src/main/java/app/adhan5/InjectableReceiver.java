/*
 * Fills the settings field of a MidnightReceiver the first time a broadcast arrives. It uses
 * double-checked locking on lock, so concurrent onReceive calls fetch the component and assign
 * settings only once.
 */
package app.adhan5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.AppModule;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import ir.obronix.android.common.MidnightReceiver;

public abstract class InjectableReceiver extends BroadcastReceiver {
   /**
    * Volatile, so a true written inside the lock is seen by the unlocked check in other threads.
    */
   public volatile boolean injected = false;
   public final Object lock = new Object();

   @Override
   public void onReceive(Context context, Intent intent) {
      // Injects the receiver's dependencies once, on the first broadcast.
      if (!injected) {
         synchronized (lock) {
            if (!injected) {
               ReceiverComponent component = (ReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context);
               ((MidnightReceiver) this).settings = ((AppModule) component).provideRequestFactory();
               injected = true;
            }
         }
      }
   }
}
