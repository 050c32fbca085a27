/*
 * Pairs an intent with its own completion callback, created fresh for each instance.
 */
package app.callbacks;

import android.content.Intent;

import tasks.CompletionCallback;

public final class IntentTask {

    public final Intent intent;

    public final CompletionCallback completion = new CompletionCallback();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
