/*
 * On every global layout pass, sets the owner's c to true and then takes and releases the lock on
 * owner.d.
 */
package telemetry;

import android.view.ViewTreeObserver;

import logcat.f_2;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final f_2 owner;

    public GlobalLayoutListener(f_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        f_2 owner = this.owner;
        owner.c = true;
        synchronized (owner.d) {
        }
    }
}
