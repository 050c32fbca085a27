/*
 * Runs one of two jobs against a FirebaseMessaging instance, picked by the kind fixed at
 * construction. Kind 0 calls i(0L) under the instance's lock when both checks on e pass and flag j
 * is clear. Any other kind initialises a proxy for the context and may push the proxy-retention
 * setting over IPC. It then calls f() when h() is true.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import app.sheet.CloseUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import executors.SimpleExecutor;

import java.io.IOException;

import messenger.MessengerIpcClient;
import messenger.MessengerRpc;

import rpc.HttpRequest;

import storage.FileStreams;

import tasks.ResultTask;

public final class TokenSyncTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;

    public TokenSyncTask(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (i) {
            case 0:
                if (firebaseMessaging.e.d() && firebaseMessaging.j(firebaseMessaging.e())) {
                    // Locking the messaging instance makes the test of j and the call to i atomic
                    // against other code synchronized on it.
                    synchronized (firebaseMessaging) {
                        if (!firebaseMessaging.j) {
                            firebaseMessaging.i(0L);
                        }
                    }
                    return;
                }
                return;
            default:
                Context context = firebaseMessaging.b;
                CloseUtils.initProxy(context);
                HttpRequest httpRequest = firebaseMessaging.c;
                boolean retain = firebaseMessaging.h();
                if (Build.VERSION.SDK_INT >= 29) {
                    // push the proxy-retention setting only when the stored value differs
                    SharedPreferences preferences = FileStreams.getPreferences(context);
                    // A request is sent when no value is stored or the stored one differs, e.g.
                    // stored false with retain true; an equal stored value skips it.
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != retain) {
                        MessengerRpc rpc = (MessengerRpc) httpRequest.client;
                        ResultTask task;
                        // Older service versions get an already failed task, so the success
                        // listener is not invoked.
                        if (rpc.metadata.getVersionCode() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", retain);
                            task = MessengerIpcClient.getInstance(rpc.context).sendRequest(4, bundle);
                        } else {
                            task = CloseUtils.failedTask(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        task.addOnSuccess(new SimpleExecutor(0), new ProxyRetentionListener(context, retain));
                    }
                }
                // h() is read again here rather than reusing retain.
                if (firebaseMessaging.h()) {
                    firebaseMessaging.f();
                    return;
                }
                return;
        }
    }
}
