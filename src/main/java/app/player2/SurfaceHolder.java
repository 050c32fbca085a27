/*
 * Wraps one object in `target` together with an integer `kind`, and exposes small adapters that
 * cast `target` to whatever each method needs: ViewStructure, AudioAttributes.Builder,
 * MediaController.TransportControls, Resources, Messenger, MediaBrowserService.Result, or location
 * and task callback types. Only onLocationResult and accept branch on `kind`; every other method
 * assumes the constructor or caller stored a matching `target`, and a mismatch fails at the cast.
 * The location path sends Parcel-encoded requests over a binder, registers listeners under the
 * client's listener map lock, and completes callback objects with results. The Resources-backed
 * methods build track labels: buildTrackLabel calls formatLanguageLabel and buildRoleLabel, and
 * each of them merges its pieces through joinNonEmpty.
 */
package app.player2;

import android.app.Notification;
import android.content.res.Resources;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.browse.MediaBrowser;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.WorkSource;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.text.TextUtils;
import android.view.ViewStructure;

import bm.f_2;
import bm.g0_2;
import bm.j0_2;

import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import fm.q_2;

import ic.c_2;
import ic.g_2;

import ir.obronix.android.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import kb.h_2;
import kb.j_2;

import lb.b0_2;
import lb.e_2;
import lb.k;

import m5.m0_2;

import o.c0_2;

import o1.d_2;

import app.util2.h0_2;
import app.util2.r_2;

import s.u0_2;

import um.m_2;

import v3.d0_2;

import app.media.o0_2;

import app.platform.p_2;

import app.common.l0_2;

import y5.t_2;

import yb.i_2;
import yb.l_2;
import yb.n_2;
import yb.y_2;

public class SurfaceHolder implements f_2,
        m_2, d_2, l0_2, d0_2, j_2, c_2 {
    /**
     * Read by the switches in onLocationResult, accept and the int-only constructor; the remaining
     * methods ignore it and depend only on the runtime type of target.
     */
    public final int kind;
    /**
     * Public and not final, so it can be set after construction, which the boolean constructor
     * relies on; every method casts it fresh on each call.
     */
    public Object target;

    public SurfaceHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The boolean argument is ignored and target stays null, so any method that calls into target
     * throws NullPointerException until target is assigned.
     */
    public SurfaceHolder(int kind, boolean default_value) {
        this.kind = kind;
    }

    public void setText2(CharSequence text) {
        ((ViewStructure) target).setText(text);
    }

    public void setTextSize(float size) {
        ((ViewStructure) target).setTextStyle(size, 0, 0, 0);
    }

    public ViewStructure getStructure() {
        return (ViewStructure) target;
    }

    /**
     * Kind 21 marks ViewStructure wrappers; all the setText2, setDimens2, setClassName2 style
     * methods expect this form.
     */
    public static SurfaceHolder ofViewStructure(ViewStructure viewStructure) {
        return new SurfaceHolder(21, viewStructure);
    }

    /**
     * Returns this so calls can chain before buildAttributes; every value other than 16 reaches
     * the builder unchanged, for example 1 stays 1.
     */
    public SurfaceHolder setUsage2(int usage) {
        // usage 16 is passed on as 12
        if (usage == 16) {
            usage = 12;
        }

        ((AudioAttributes.Builder) target).setUsage(usage);
        return this;
    }

    public Bundle getExtras2() {
        return ((ViewStructure) target).getExtras();
    }

    /**
     * Scroll offsets are fixed at 0, so only position and size reach the structure.
     */
    public void setDimens2(int left, int top, int width, int height) {
        ((ViewStructure) target).setDimens(left, top, 0, 0, width, height);
    }

    public void setClassName2(String className) {
        ((ViewStructure) target).setClassName(className);
    }

    /**
     * Same effect as setUsage2, including the 16 to 12 mapping, with the builder result discarded.
     */
    public void applyUsage(int usage) {
        setUsage2(usage);
    }

    public void setContentDescription2(String contentDescription) {
        ((ViewStructure) target).setContentDescription(contentDescription);
    }

    /**
     * The second argument lands in the entry-name slot of ViewStructure.setId; package and type
     * names are passed as null.
     */
    public void setViewId(int id, String packageName) {
        ((ViewStructure) target).setId(id, null, null, packageName);
    }

    public void prepare() {
        // A null extras Bundle is passed on unchanged; only FOLLOW and UNFOLLOW demand extras in
        // sendCustomAction2.
        sendCustomAction2("android.support.v4.media.session.action.PREPARE", null);
    }

    public void prepareFromMediaId(String mediaId, Bundle extras) {
        // Wraps the id and the caller's extras in a fresh Bundle under the session action argument
        // keys; the three prepare variants differ only in the key and type of their first value.
        Bundle params = new Bundle();
        params.putString("android.support.v4.media.session.action.ARGUMENT_MEDIA_ID", mediaId);
        params.putBundle("android.support.v4.media.session.action.ARGUMENT_EXTRAS", extras);
        sendCustomAction2("android.support.v4.media.session.action.PREPARE_FROM_MEDIA_ID", params);
    }

    public void prepareFromSearch(String query, Bundle extras) {
        Bundle params = new Bundle();
        params.putString("android.support.v4.media.session.action.ARGUMENT_QUERY", query);
        params.putBundle("android.support.v4.media.session.action.ARGUMENT_EXTRAS", extras);
        sendCustomAction2("android.support.v4.media.session.action.PREPARE_FROM_SEARCH", params);
    }

    public void prepareFromUri(Uri uri, Bundle extras) {
        Bundle params = new Bundle();
        params.putParcelable("android.support.v4.media.session.action.ARGUMENT_URI", uri);
        params.putBundle("android.support.v4.media.session.action.ARGUMENT_EXTRAS", extras);
        sendCustomAction2("android.support.v4.media.session.action.PREPARE_FROM_URI", params);
    }

    public void sendCustomAction2(String action, Bundle extras) {
        // FOLLOW and UNFOLLOW need extras containing the media attribute key; a null action or any
        // other action skips the check. For example FOLLOW with empty extras throws
        // IllegalArgumentException before anything is sent.
        if (action != null && (action.equals("android.support.v4.media.session.action.FOLLOW") || action.equals("android.support.v4.media.session.action.UNFOLLOW"))) {
            if (extras == null || !extras.containsKey("android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE")) {
                throw new IllegalArgumentException(android.support.v4.media.d_2.y("An extra field android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE is required for this action ", action, "."));
            }
        }

        ((MediaController.TransportControls) target).sendCustomAction(action, extras);
    }

    public SurfaceHolder(o.m_2 editText) {
        // Kind 16 stores a c_2 pairing the edit text (a) with the watcher (b) that is also
        // registered on it as a text change listener.
        kind = 16;
        io.sentry.internal.debugmeta.c_2 snapshotState = new io.sentry.internal.debugmeta.c_2();
        snapshotState.a = editText;
        x4.i_2 stateWatcher = new x4.i_2(editText);
        snapshotState.b = stateWatcher;
        editText.addTextChangedListener(stateWatcher);
        // Double-checked locking creates the shared factory once per process: c is assigned before
        // b is published, and a failed class lookup is swallowed so the factory is still
        // installed.
        if (x4.a_2.b == null) {
            synchronized (x4.a_2.a) {
                if (x4.a_2.b == null) {
                    x4.a_2 factory = new x4.a_2();
                    try {
                        Class<?> stateWatcherClass = Class.forName(
                                "android.text.DynamicLayout$ChangeWatcher", false, x4.a_2.class.getClassLoader());

                        x4.a_2.c = stateWatcherClass;
                    } catch (Throwable ignored) {
                    }
                    x4.a_2.b = factory;
                }
            }
        }
        // Installed on every construction, so each wrapped edit text gets the same shared factory
        // instance.
        editText.setEditableFactory(x4.a_2.b);
        target = snapshotState;
    }

    public SurfaceHolder(c0_2 editText) {
        kind = 17;
        target = new x4.g_2(editText);
    }

    /**
     * Kind 5 gives an AudioAttributes.Builder for setUsage2 and buildAttributes; any other kind
     * gets an o1.c_2 store.
     */
    public SurfaceHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                target = new AudioAttributes.Builder();
                break;
            default: {
                o1.c_2 valuesStore = new o1.c_2();
                target = valuesStore;
                // Runs only while the store's b flag is false; if c is already set, p1.a_2.a
                // reports the double entry before a() runs and c is set.
                if (!valuesStore.b) {
                    if (valuesStore.c) {
                        p1.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    valuesStore.a();
                    valuesStore.c = true;
                }
                break;
            }
        }
    }

    @Override
    public void a(q_2 call, IOException e) {
        ((h0_2) target).l(e);
    }

    @Override
    public void b(g0_2 holder) {
        ((h0_2) target).k(holder);
    }

    /**
     * Longs here pack two ints, x in the high 32 bits and y in the low 32. Target is invoked as a
     * supplier of the bounds. For example bounds (10 << 32) | 20 with offsetInWindow.a 5 gives 15
     * as the x base, and y uses offsetInWindow.b plus 20.
     */
    @Override
    public long c(r3.k offsetInWindow, long size, androidx.compose.ui.unit.LayoutDirection foldingFeatureRect, long measurable) {
        long bounds = ((r3.j_2) ((kotlin.jvm.functions.Function0) target).invoke()).a;
        // Only the x axis depends on layout direction: the flag is true for Ltr; the y call always
        // passes true.
        boolean foldingAxis = foldingFeatureRect == androidx.compose.ui.unit.LayoutDirection.Ltr;
        long mainPosition = p_2.c(offsetInWindow.a +
                (int) (bounds >> 32), (int) (measurable >> 32), (int) (size >> 32), foldingAxis);
        // y is masked to 32 bits before being OR-ed with x shifted into the high half, so a
        // negative y cannot overwrite x.
        return (p_2.c(offsetInWindow.b +
                (int) (bounds & 4294967295L), (int) (measurable & 4294967295L), (int) (size & 4294967295L), true) & 4294967295L) | (mainPosition << 32);
    }

    public o9.w_2 createUriRequest() {
        // Expects target to be a Uri; the remaining arguments are passed as the fixed values
        // shown.
        return new o9.w_2((Uri) target, null, null, 29);
    }

    public void onLocationResult(o0_2 location) {
        switch (kind) {
            // Kind 27 holds a LocationResult: it completes the caller's source with the newest
            // fix, then unregisters the one-shot listener.
            case 27: {
                LocationResult result = (LocationResult) target;
                g_2 completionSource = (g_2) location.a;
                List locations = result.a;
                int size = locations.size();
                Location lastLocation;
                // An empty list completes with null; otherwise the last element is used, for
                // example index 2 of a three-item list.
                if (size == 0) {
                    lastLocation = null;
                } else {
                    size--;
                    lastLocation = (Location) locations.get(size);
                }
                completionSource.d(lastLocation);

                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    yb.j_2 client = (yb.j_2) location.b;
                    b0_2.f("GetCurrentLocation", "Listener type must not be empty");
                    // The key is built from the same o0_2 passed in, so it matches the entry
                    // registered for this request.
                    kb.g_2 listenerKey = new kb.g_2(location);
                    ic.p_2 removalTask = new ic.p_2();
                    u0_2 listeners = client.A;
                    // Removal happens under the client.A lock, the same lock accept takes when
                    // registering.
                    synchronized (listeners) {
                        i_2 listenerHolder = (i_2) client.A.remove(listenerKey);
                        // removalTask resolves false when no listener was registered under this
                        // key; otherwise the holder's b and c references are cleared and it
                        // resolves true.
                        if (listenerHolder == null) {
                            removalTask.n(Boolean.FALSE);
                        } else {
                            h_2 holder = (h_2) listenerHolder.e.a;
                            holder.b = null;
                            holder.c = null;
                            removalTask.n(Boolean.TRUE);
                        }
                    }
                } catch (RemoteException ignored) {
                }
                return;
            }
            default:
                ((g_2) ((i_2) target).e.b).d(null);
                return;
        }
    }

    @Override
    public void p(ic.p_2 task) {
        // When task.j() is false, the result of task.g() goes to the g_2 target; a null result
        // throws NullPointerException through requireNonNull.
        if (!task.j()) {
            ((g_2) target).c(Objects.requireNonNull(task.g()));
        }
    }

    // Returns the feature with the given name, or null when the array has none.
    private static ib.c_2 findFeature(ib.c_2[] features, String name) {
        // A null name throws NullPointerException; a feature whose name field is null simply does
        // not match.
        for (ib.c_2 feature : features) {
            if (name.equals(feature.a)) {
                return feature;
            }
        }
        return null;
    }

    @Override
    public void accept(Object client1, Object completionCallback1) {
        switch (kind) {
            // Kind 25 tries three request paths in order and returns after the first one the
            // service supports; the checks use client.k() feature revisions.
            case 25: {
                yb.j_2 client = ((yb.j_2) client1);
                bc.a_2 request = (bc.a_2) target;
                g_2 completionCallback = (g_2) completionCallback1;
                w_2 locationClient;
                l_2 locationRequestHolder;
                yb.g_2 completionCallback2;
                // use the callback-based request when the service has at least revision 1 of location_updates_with_callback
                ib.c_2[] updateFeatures = client.k();
                ib.c_2 locationUpdates = updateFeatures == null ? null
                        : findFeature(updateFeatures, "location_updates_with_callback");

                if (locationUpdates != null && locationUpdates.a() >= 1L) {
                    locationClient = (y_2) client.t();
                    completionCallback2 = new yb.g_2(completionCallback, 1);
                    locationRequestHolder = new l_2(4, null, completionCallback2, null, null);
                    // Request is written first and the callback holder second; the service reads
                    // them in that order.
                    Parcel locationRequestParcel = locationClient.p();
                    yb.d_2.b(locationRequestParcel, request);
                    yb.d_2.b(locationRequestParcel, locationRequestHolder);
                    Parcel parcel = locationClient.r(locationRequestParcel, 92);
                    // The cancel token is read and probed but not kept; the reply Parcel is
                    // recycled before returning.
                    IBinder cancelToken = parcel.readStrongBinder();
                    int staticFlag = k.f;
                    if (cancelToken != null) {
                        cancelToken.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    }
                    parcel.recycle();
                    return;
                }

                // use getCurrentLocation when the service has at least revision 2 of it
                ib.c_2 currentLocation;
                Parcel parcel;

                ib.c_2[] currentLocationFeatures = client.k();
                currentLocation = currentLocationFeatures == null ? null : findFeature(currentLocationFeatures, "get_current_location");
                if (currentLocation != null && currentLocation.a() >= 2L) {
                    locationClient = (y_2) client.t();
                    completionCallback2 = new yb.g_2(completionCallback, 1);
                    parcel = locationClient.p();
                    yb.d_2.b(parcel, request);
                    // This path writes the callback binder directly instead of wrapping it in an
                    // l_2 holder, and uses a different transaction code.
                    parcel.writeStrongBinder(completionCallback2);
                    parcel = locationClient.r(parcel, 87);
                    IBinder cancelToken = parcel.readStrongBinder();
                    int staticFlag = k.f;
                    if (cancelToken != null) {
                        cancelToken.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    }
                    parcel.recycle();
                    return;
                }

                // fall back to a location update listener that delivers the first result
                h_2 locationEngine = new h_2(new o0_2(client, completionCallback, false));

                Objects.requireNonNull(locationEngine.c);
                // The request pairs the engine with the caller's callback and becomes the payload
                // of the listener holder registered below.
                io.sentry.internal.debugmeta.c_2 locationRequest = new io.sentry.internal.debugmeta.c_2(locationEngine, completionCallback);
                g_2 completionSource = new g_2();
                int priority = request.c;
                LocationRequest locationRequest1;
                b0_2.a("intervalMillis must be greater than or equal to 0", 0L >= 0L);
                mm.g_2.N(priority);
                long durationMillis = request.d;
                // The conditions passed to b0_2.a require a positive duration and a max update age
                // of -1 or at least 0.
                b0_2.a("durationMillis must be greater than 0", durationMillis > 0L);
                int maxUpdates = request.b;
                bc.j_2.b(maxUpdates);
                long maxUpdateDelayMillis = request.a;
                b0_2.a("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE", maxUpdateDelayMillis == -1L || maxUpdateDelayMillis >= 0L);
                boolean waitForAccurateLocation = request.e;
                int granularity = request.f;
                bc.j_2.a(granularity);
                // The interval is 0, the duration is request.d, maxUpdates is request.b, and the
                // max update age maps -1 to 0; for example request.a 5000 stays 5000. The
                // WorkSource is built from request.g.
                locationRequest1 = new LocationRequest(priority, 0L, 0L == -1L || priority == 105 ? 0L : Math.min(0L, 0L), Math.max(0L, 0L), Long.MAX_VALUE, durationMillis, Integer.MAX_VALUE, 0.0F, true, maxUpdateDelayMillis == -1L ? 0L : maxUpdateDelayMillis, maxUpdates, granularity, waitForAccurateLocation, new WorkSource(request.g), null);
                kb.g_2 locationClientHelper = locationEngine.c;
                Objects.requireNonNull(locationClientHelper);
                ib.c_2[] apiFeatures = client.k();
                boolean newApiSupported = false;
                if (apiFeatures != null) {
                    ib.c_2 callbackUpdates = findFeature(apiFeatures, "location_updates_with_callback");
                    if (callbackUpdates != null && callbackUpdates.a() >= 1L) {
                        newApiSupported = true;
                    }
                }
                Object listenerLock = client.A;
                // Registration is guarded by the client.A lock. If a listener already exists for
                // this key and the callback API is unsupported, IllegalStateException is thrown;
                // otherwise the new holder replaces the old mapping.
                synchronized (listenerLock) {
                    i_2 listenerHolder = (i_2) client.A.get(locationClientHelper);
                    if (listenerHolder != null && !newApiSupported) {
                        listenerHolder.e.getClass();
                        throw new IllegalStateException();
                    }
                    i_2 newListenerHolder = new i_2(locationRequest);
                    client.A.put(locationClientHelper, newListenerHolder);
                    if (newApiSupported) {
                        locationClient = (y_2) client.t();
                        String listenerKey = locationClientHelper.a();
                        // The callback form passes both the previous holder and the new one, plus
                        // the key string, so the service can swap registrations.
                        l_2 locationRequestHolder2 = new l_2(2, listenerHolder, newListenerHolder, null, listenerKey);
                        yb.h_2 callback = new yb.h_2(null, completionSource);
                        Parcel requestParcel = locationClient.p();
                        yb.d_2.b(requestParcel, locationRequestHolder2);
                        yb.d_2.b(requestParcel, locationRequest1);
                        requestParcel.writeStrongBinder(callback);
                        locationClient.l1(requestParcel, 88);
                    } else {
                        locationClient = (y_2) client.t();
                        // The older form wraps the LocationRequest in an m_2 request and reports
                        // through an f_2 bound to completionSource and the new holder.
                        n_2 requestHolder = new n_2(1, new yb.m_2(locationRequest1, null, false, false, false, false, Long.MAX_VALUE), null, newListenerHolder, null, new yb.f_2(completionSource, newListenerHolder), locationClientHelper.a());
                        Parcel requestParcel = locationClient.p();
                        yb.d_2.b(requestParcel, requestHolder);
                        locationClient.l1(requestParcel, 59);
                    }
                }

                // A kind-29 instance targeting completionCallback is handed to
                // completionSource.a.a, linking the registration outcome back to the caller's
                // callback.
                completionSource.a.a(new SurfaceHolder(29, completionCallback));
                return;
            }
            default: {
                e_2 locationClient1 = (yb.j_2) client1;
                bc.d_2 locationSettingsRequest = (bc.d_2) target;
                g_2 completionCallback = (g_2) completionCallback1;
                // A null settings request is rejected by this condition before any Parcel is
                // built.
                b0_2.a("locationSettingsRequest can't be null", locationSettingsRequest != null);
                w_2 locationClient2 = (y_2) locationClient1.t();
                yb.g_2 callback = new yb.g_2(completionCallback, 0);
                Parcel parcel = locationClient2.p();
                yb.d_2.b(parcel, locationSettingsRequest);
                parcel.writeStrongBinder(callback);
                // A null string follows the callback binder; the service reads the three values in
                // this order.
                parcel.writeString(null);
                locationClient2.l1(parcel, 63);
                return;
            }
        }
    }

    @Override
    public Object e(Object predicate) {
        j0_2 call = (j0_2) predicate;
        // Target's result is wrapped, with null becoming Optional.empty().
        return Optional.ofNullable(((m_2) target).e(call));
    }

    public v7.a_2 buildAttributes() {
        // Only valid for the kind 5 builder; it can be called after any number of setUsage2 calls.
        return new v7.a_2(((AudioAttributes.Builder) target).build(), 0);
    }

    public void onAudioSinkError(Exception audioSinkError) {
        // The error is logged first; delivery to listeners only happens through the dispatcher's
        // Handler.
        p5.b_2.h("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        io.sentry.internal.debugmeta.c_2 eventDispatcher = ((t_2) this.target).Z0;
        Handler handler = (Handler) eventDispatcher.a;
        // With no Handler the error is logged but not dispatched.
        if (handler != null) {
            handler.post(new y5.g_2(eventDispatcher, audioSinkError, 5));
        }
    }

    public void sendChildren(String itemId, List result, Bundle options) throws RemoteException {
        Bundle resultsData = new Bundle();
        resultsData.putString("data_media_item_id", itemId);
        resultsData.putBundle("data_options", options);
        resultsData.putBundle("data_notify_children_changed_options", null);
        // A null result omits the item list key entirely rather than storing an empty list; the
        // receiver has to handle the missing key.
        if (result != null) {
            resultsData.putParcelableArrayList("data_media_item_list",
                    r_2.o(result, MediaBrowserCompat$MediaItem.CREATOR));
        }

        Message msg = Message.obtain();
        msg.what = 3;
        msg.arg1 = 2;
        msg.setData(resultsData);
        ((Messenger)target).send(msg);
    }

    public void onSuccess(Object value) {
        ((wc.i_2) target).j(value);
    }

    public void setPlaybackSpeed(float speed) {
        // Only exactly zero is rejected; negative speeds are sent as given.
        if (speed == 0.0f) {
            throw new IllegalArgumentException("speed must not be zero");
        } else {
            Bundle args = new Bundle();
            args.putFloat("android.support.v4.media.session.action.ARGUMENT_PLAYBACK_SPEED", speed);
            sendCustomAction2("android.support.v4.media.session.action.SET_PLAYBACK_SPEED", args);
        }
    }

    public void sendMediaItems(Object result) {
        MediaBrowserService.Result r = (MediaBrowserService.Result) target;

        if (result instanceof List) {
            List<Parcel> list = (List<Parcel>) result;
            List<MediaBrowser.MediaItem> results = new ArrayList<>(list.size());
            for (Parcel parcel : list) {
                // Each Parcel is rewound before reading, since a just-written Parcel sits at its
                // end; each one is recycled right after its item is built.
                parcel.setDataPosition(0);
                results.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            r.sendResult(results);
            return;
        }

        if (result instanceof Parcel) {
            Parcel parcel = (Parcel) result;
            parcel.setDataPosition(0);
            MediaBrowser.MediaItem resultItem = MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel);
            r.sendResult(resultItem);
            parcel.recycle();
            return;
        }

        // Null or any unrecognised type is reported as a null result.
        r.sendResult(null);
    }

    public void onFailure(Exception ex) {
        ((wc.i_2) target).k(ex);
    }

    public SurfaceHolder(Notification notification) {
        this.kind = 1;
        // getClass() throws NullPointerException on a null argument, so a missing notification
        // fails here rather than later.
        notification.getClass();
        this.target = notification;
    }

    public SurfaceHolder(Resources resources) {
        this.kind = 12;
        resources.getClass();
        this.target = resources;
    }

    /**
     * Empty strings are skipped. The first non-empty item is kept as is, and each later one is
     * merged through the exo_item_list format, for example ("", "English", "Stereo") gives
     * getString(exo_item_list, "English", "Stereo"). A null item throws NullPointerException.
     */
    public String joinNonEmpty(String... items) {
        String itemsJoined = "";

        for (String item : items) {
            if (!item.isEmpty()) {
                if (TextUtils.isEmpty(itemsJoined)) {
                    itemsJoined = item;
                } else {
                    itemsJoined = ((Resources) target).getString(R.string.exo_item_list, itemsJoined, item);
                }
            }
        }

        return itemsJoined;
    }

    public String formatLanguageLabel(m5.p_2 format) {
        String language = format.d;
        String elementText;

        // An empty tag or "und" yields no language text. Otherwise the tag's display name in the
        // display locale is used with its first code point upper-cased, for example "en" becomes
        // "English".
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale languageLocale = Locale.forLanguageTag(language);
            String utilString = p5.d0_2.a_3;
            Locale displayLocale;
            if (Build.VERSION.SDK_INT >= 24) {
                io.sentry.android.replay.screenshot.a_2.g();
                displayLocale = io.sentry.android.replay.screenshot.a_2.h();
            } else {
                displayLocale = Locale.getDefault();
            }
            elementText = languageLocale.getDisplayName(displayLocale);

            if (!TextUtils.isEmpty(elementText)) {
                try {
                    int cutIndex = elementText.offsetByCodePoints(0, 1);
                    elementText = elementText.substring(0, cutIndex).toUpperCase(displayLocale) + elementText.substring(cutIndex);
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                elementText = "";
            }
        } else {
            elementText = "";
        }

        elementText = joinNonEmpty(elementText, buildRoleLabel(format));
        // When neither language nor roles produce text, format.b is used, or "" if it is empty.
        if (TextUtils.isEmpty(elementText)) {
            elementText = TextUtils.isEmpty(format.b) ? "" : format.b;
        }
        return elementText;
    }

    public String buildRoleLabel(m5.p_2 format) {
        Resources res = ((Resources) target);
        String roles = "";

        // Each set bit adds one role string: 2 alternate, 4 supplementary, 8 commentary, and
        // either bit of 0x440 closed captions. For example f = 6 gives alternate joined with
        // supplementary.
        if ((format.f & 2) != 0) {
            roles = res.getString(R.string.exo_track_role_alternate);
        }

        if ((format.f & 4) != 0) {
            roles = joinNonEmpty(roles, res.getString(R.string.exo_track_role_supplementary));
        }

        if ((format.f & 8) != 0) {
            roles = joinNonEmpty(roles, res.getString(R.string.exo_track_role_commentary));
        }

        if ((format.f & 0x440) != 0) {
            roles = joinNonEmpty(roles, res.getString(R.string.exo_track_role_closed_captions));
        }

        return roles;
    }

    public String buildTrackLabel(m5.p_2 format) {
        Resources res = ((Resources) target);
        String descLabel = "";
        int trackType = m0_2.h(format.n);

        // When the MIME type gives no type, the codec list decides: a codec whose MIME passes
        // m0_2.l gives 2; otherwise one passing m0_2.i gives 1. Failing both, u or v set gives 2,
        // F and G both -1 leave -1, and anything else gives 1.
        if (trackType == -1) {
            String firstCodec = null;
            if (format.k_2 != null) {
                for (String formatCodec : p5.d0_2.R(format.k_2)) {
                    String codecMime = m0_2.d(formatCodec);
                    if (codecMime != null && m0_2.l(codecMime)) {
                        firstCodec = codecMime;
                        break;
                    }
                }
            }
            if (firstCodec == null) {
                firstCodec = null;
                if (format.k_2 != null) {
                    for (String formatCodec : p5.d0_2.R(format.k_2)) {
                        String videoMime = m0_2.d(formatCodec);
                        if (videoMime != null && m0_2.i(videoMime)) {
                            firstCodec = videoMime;
                            break;
                        }
                    }
                }
                if (firstCodec != null) {
                    trackType = 1;
                } else if (format.u != -1 || format.v != -1) {
                    trackType = 2;
                } else if (format.F == -1 && format.G == -1) {
                    trackType = -1;
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }

        String videoBitrateString;
        if (trackType == 2) {
            // Type 2 joins roles, "u x v" only when both are set, and bitrate in millions, for
            // example j = 1500000 becomes 1.5.
            videoBitrateString = joinNonEmpty(buildRoleLabel(format), format.u != -1 && format.v != -1 ? res.getString(R.string.exo_track_resolution, format.u, format.v) : descLabel, format.j != -1 ? res.getString(R.string.exo_track_bitrate, format.j / 1000000.0f) : descLabel);
            descLabel = videoBitrateString;
        } else if (trackType == 1) {
            // Type 1 joins language, a channel label (1 mono, 2 stereo, 6 or 7 5.1, 8 7.1, any
            // other count of at least 1 surround, otherwise nothing) and bitrate.
            videoBitrateString = joinNonEmpty(formatLanguageLabel(format), format.F != -1 && format.F >= 1 ? format.F != 1 ? format.F != 2 ? format.F == 6 || format.F == 7 ? res.getString(R.string.exo_track_surround_5_point_1) : format.F == 8 ? res.getString(R.string.exo_track_surround_7_point_1) : res.getString(R.string.exo_track_surround) : res.getString(R.string.exo_track_stereo) : res.getString(R.string.exo_track_mono) : descLabel, format.j != -1 ? res.getString(R.string.exo_track_bitrate, format.j / 1000000.0f) : descLabel);
            descLabel = videoBitrateString;
        } else {
            descLabel = formatLanguageLabel(format);
        }

        // An empty label falls back to exo_track_unknown, or exo_track_unknown_name with format.d
        // when d has non-blank text.
        if (descLabel.isEmpty()) {
            if (format.d == null || format.d.trim().isEmpty()) {
                return res.getString(R.string.exo_track_unknown);
            } else {
                return res.getString(R.string.exo_track_unknown_name, format.d);
            }
        }

        return descLabel;
    }
}
