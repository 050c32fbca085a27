/*
 * Turns an event callback into a Bundle holding name, timestamp and params, and hands it to the
 * holder's b with code 3.
 */
package analytics;

import android.os.Bundle;

import o9.m_2;

public final class EventBundleListener implements dc.a_2 {

    public final s4.a_2 holder;

    public EventBundleListener(s4.a_2 holder) {
        this.holder = holder;
    }

    @Override
    public final void a(long timestamp, Bundle params, String source, String eventName) {
        // Events with a null source, or whose name is in the set tc.b_2.a, are dropped without any
        // call.
        if (source != null && !tc.b_2.a.contains(eventName)) {
            Bundle eventBundle = new Bundle();
            eventBundle.putString("name", eventName);
            eventBundle.putLong("timestampInMillis", timestamp);
            eventBundle.putBundle("params", params);
            ((m_2) this.holder.b).h(3, eventBundle);
        }
    }
}
