/*
 * Bundles many small callbacks into one class whose int kind, fixed at construction, selects the
 * behaviour inside each switch-based method. It supplies transfer curves, encodes crash reports to
 * UTF-8 bytes, and creates default values such as random 16-character ids, timers and discard
 * counters. It also reads package and label data from a Context. It builds a VersionReport around
 * one shared time provider, turns a completed task's Bundle into a string or an IOException, and
 * queues a topic operation on a subscriber. Methods without a switch behave the same for every
 * kind.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.FrameMetricsAggregator;

import app.version.AdhanTimeProvider;
import app.version.LibraryVersion;
import app.version.VersionReport;

import checks.Checks;

import color.TransferCurves;
import color.TransferFunction;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.firebase.messaging.FirebaseMessaging;

import dependency.Factory;

import io.sentry.DataCategory;
import io.sentry.SentryLevel;
import io.sentry.c1_2;
import io.sentry.h6_2;
import io.sentry.m4_2;
import io.sentry.y1_2;
import io.sentry.y3_2;
import io.sentry.clientreport.ClientReportKey;
import io.sentry.clientreport.DiscardReason;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import json.ReportJson;

import model.CrashReport;

import platform.PackageFlags;

import resources.StringResources;

import rpc.HttpRequest;

import settings.Toggle;

import tasks.ResultTask;
import tasks.TaskContinuation;
import tasks.TaskTransform;

import transport.PayloadTransformer;

import values.ValueSource;

public final class FcmTokenListener implements TaskTransform, PayloadTransformer, TaskContinuation, TransferFunction, Factory, ValueSource, Toggle, y1_2, io.sentry.util.e_2, y3_2 {
    /**
     * Selects the branch in transfer, c and lookup; every other method ignores it.
     */
    public final int kind;

    public FcmTokenListener(int i) {
        this.kind = i;
    }

    @Override
    public final double transfer(double d) {
        // Cases 3 and 4 are odd functions: copySign mirrors the curve for negative inputs. Each is
        // linear near zero and a power curve past a threshold. Case 3 inverts case 4, and their
        // thresholds map onto each other, e.g. 0.04045 × 0.0773994 ≈ 0.0031308.
        switch (this.kind) {
            case 3:
                return Math.copySign(Math.abs(d) >= 0.0031308049535603718d ? (Math.pow(Math.abs(d), 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : Math.abs(d) / 0.07739938080495357d, d);
            // Example: d = -0.02 has |d| below 0.04045, so the linear branch gives 0.02 ×
            // 0.0773994 ≈ 0.00155, signed back to -0.00155.
            case 4:
                return Math.copySign(Math.abs(d) >= 0.04045d ? Math.pow((0.9478672985781991d * Math.abs(d)) + 0.05213270142180095d, 2.4d) : Math.abs(d) * 0.07739938080495357d, d);
            case 5: {
                float[] reference = TransferCurves.reference;
                return TransferCurves.encodePrimary(TransferCurves.primaryCurve, d);
            }
            case 6: {
                float[] reference = TransferCurves.reference;
                return TransferCurves.decodePrimary(TransferCurves.primaryCurve, d);
            }
            case 7: {
                float[] reference = TransferCurves.reference;
                return TransferCurves.encodeSecondary(TransferCurves.secondaryCurve, d);
            }
            case 8: {
                float[] reference = TransferCurves.reference;
                return TransferCurves.decodeSecondary(TransferCurves.secondaryCurve, d);
            }
            default:
                // Any other kind passes the value through unchanged.
                return d;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException for anything other than a CrashReport; the encoded string is
        // returned as UTF-8 bytes.
        CrashReport report = (CrashReport) obj;
        return ReportJson.encoder.encode(report).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final Object getValue() {
        return null;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 14:
                return h6_2.empty();
            case 15:
                return new m4_2();
            case 16:
                // 8 random bytes with version bits set, written as 16 hex chars
                io.sentry.util.j_2 random = io.sentry.util.k.a();
                byte[] bytes = new byte[8];
                random.b(bytes);
                // Clearing the high four bits of byte 6 and then OR-ing 64 forces that nibble to
                // 4, e.g. 0xFF becomes 0x0F, then 0x4F.
                bytes[6] = (byte) (bytes[6] & 15);
                bytes[6] = (byte) (bytes[6] | 64);
                long value = 0;
                for (int i = 0; i < 8; i++) {
                    // Packs the bytes big-endian; masking with 255 stops negative bytes from
                    // sign-extending over the bits already shifted in.
                    value = (value << 8) | (bytes[i] & 255);
                }
                char[] chars = new char[16];
                io.sentry.util.n_2.a(chars, value);
                return new String(chars);
            case 17:
                return new FrameMetricsAggregator();
            case 24:
                try {
                    // Keeps the first space-separated token, e.g. a model of "AB 12" yields "AB";
                    // any failure yields null.
                    return Build.MODEL.split(" ", -1)[0];
                } catch (Throwable e) {
                    SentryLevel level = SentryLevel.DEBUG;
                    return null;
                }
            case 25:
                // A daemon timer, so its thread does not keep the process alive.
                return new Timer(true);
            case 27:
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
                // Pre-creates a zero counter for every reason and category pair, so a lookup by
                // any valid pair finds an entry.
                for (DiscardReason reason : DiscardReason.values()) {
                    for (DataCategory category : DataCategory.values()) {
                        concurrentHashMap.put(new ClientReportKey(reason.getReason(), category.getCategory()), new AtomicLong(0L));
                    }
                }
                // The wrapper forbids adding or removing keys, yet the AtomicLong values stay
                // mutable for counting.
                return Collections.unmodifiableMap(concurrentHashMap);
            default:
                // Any kind without its own case, including 18, 23 and 26, loads string resources.
                return StringResources.load();
        }
    }

    public Object lookup(Context context) {
        // Every branch catches any Throwable and returns null, so callers must accept null for a
        // failed lookup.
        switch (this.kind) {
            case 19:
                try {
                    return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageFlags.forPackageInfo());
                } catch (Throwable e) {
                    return null;
                }
            case 20:
                try {
                    return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (Throwable e) {
                    return null;
                }
            case 21:
                try {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    int labelRes = applicationInfo.labelRes;
                    // A label resource id of 0 means none is set. The non-localized label is then
                    // used, and failing that the package manager's label.
                    if (labelRes == 0) {
                        CharSequence nonLocalizedLabel = applicationInfo.nonLocalizedLabel;
                        return nonLocalizedLabel != null ? nonLocalizedLabel.toString() : context.getPackageManager().getApplicationLabel(applicationInfo).toString();
                    }
                    return context.getString(labelRes);
                } catch (Throwable e) {
                    return null;
                }
            case 22:
                try {
                    return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageFlags.forApplicationInfo());
                } catch (Throwable e) {
                    return null;
                }
            default:
                try {
                    return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
                } catch (Throwable e) {
                    return null;
                }
        }
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final Object create(LazyHolder dependencyBase) {
        // Every LibraryVersion in the set is passed on, and the provider below is shared by all
        // reports built here.
        Set setOf = dependencyBase.getSetOf(LibraryVersion.class);
        // shared provider, created once under the class lock
        AdhanTimeProvider provider = AdhanTimeProvider.instance;
        if (provider == null) {
            synchronized (AdhanTimeProvider.class) {
                provider = AdhanTimeProvider.instance;
                if (provider == null) {
                    provider = new AdhanTimeProvider(0);
                    AdhanTimeProvider.instance = provider;
                }
            }
        }
        return new VersionReport(setOf, provider);
    }

    @Override
    public final void h(c1_2 scope) {
        scope.I(new ScopeTask(11, scope));
    }

    @Override
    public final Object onComplete(ResultTask task) throws IOException {
        Object obj;
        synchronized (task.lock) {
            // All task fields are read under the task's lock, and checkState fails if the task has
            // not finished.
            Checks.checkState("Task is not yet complete", task.complete);
            // Order matters: cancellation wins, then an IOException is rethrown unchanged, and any
            // other exception is wrapped.
            if (task.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(task.exception)) {
                throw IOException.class.cast(task.exception);
            }
            Exception exc = task.exception;
            if (exc != null) {
                throw new RuntimeExecutionException(exc);
            }
            obj = task.result;
        }
        Bundle bundle = (Bundle) obj;
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // registration_id takes precedence over unregistered, which takes precedence over error.
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("error");
        // The error value RST is reported as INSTANCE_ID_RESET; any other non-null error becomes
        // the exception message.
        if ("RST".equals(string3)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw new IOException(string3);
        }
        // A bundle with none of the three keys is logged with a stack trace, then treated as
        // service unavailable.
        io.sentry.android.core.e0_2.q("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public final ResultTask transform(Object obj) {
        TopicsSubscriber subscriber = (TopicsSubscriber) obj;
        TokenStore store = FirebaseMessaging.l;
        // Returns the task from enqueue rather than any sync result; syncIfNeeded runs only after
        // the operation is queued.
        ResultTask task = subscriber.enqueue(new TopicOperation("U", "public_obronix_topic"));
        subscriber.syncIfNeeded();
        return task;
    }

    public FcmTokenListener(HttpRequest request) {
        this.kind = 2;
    }
}
