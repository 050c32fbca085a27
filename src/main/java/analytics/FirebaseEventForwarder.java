/*
 * Forwards only events whose name is in the wrapper's set a. The name is passed through o1_2.d
 * with o1_2's fields c and a, and the result is put under the key "events" in a new Bundle. That
 * Bundle goes to the wrapper's b with code 2, so only the name is sent, not the timestamp or
 * params.
 */
package analytics;

import android.os.Bundle;

import app.measurement.o1_2;

import java.util.HashSet;

import o9.m_2;

import v7.o0_2;

public final class FirebaseEventForwarder implements dc.a_2 {

    public final o0_2 wrapper;

    public FirebaseEventForwarder(o0_2 wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void a(long timestamp, Bundle params, String source, String eventName) {
        String mappedName;
        o0_2 wrapper = this.wrapper;
        HashSet registeredEvents = (HashSet) wrapper.a;
        if (registeredEvents.contains(eventName)) {
            Bundle eventBundle = new Bundle();
            HashSet excludedEvents = tc.b_2.a;
            mappedName = o1_2.d(eventName, o1_2.c, o1_2.a);
            // A null result from o1_2.d keeps the raw event name, so an unmapped event is still
            // forwarded under its own name.
            if (mappedName == null) {
                mappedName = eventName;
            }
            eventBundle.putString("events", mappedName);
            ((m_2) wrapper.b).h(2, eventBundle);
        }
    }
}
