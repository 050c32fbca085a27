/*
 * Runs one of several unrelated jobs chosen by type, with its arguments carried untyped in target,
 * first, second and third and cast back in run(). Types 0 and 3 enqueue a ServiceTask on the
 * measurement service client. Type 2 checks Google Play services availability and then either
 * replies with empty bytes or enqueues a type-1 task that performs the remote call. Type 4 starts
 * an animation, type 5 closes a menu and opens a submenu, and any other type removes a
 * browser-service subscription.
 */
package app.measurement;

import android.animation.ValueAnimator;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;

import animator.AnimationDispatcher;
import animator.AnimationState;
import availability.PlayServicesAvailability;
import browser.BrowserService;
import browser.ConnectionRecord;
import app.delegate.DelegateHolder;
import app.holder.RequestChannel;
import menu.MenuEntry;
import menu.MenuInfo;
import menu.MenuModel;
import menu.MenuPopup;
import app.player2.SurfaceHolder;
import util.BinderPair;

import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements Runnable {

	// Selects which task run() performs
	public final int type;
	/**
	 * Its runtime type depends on type; run() casts it without checking, so a mismatched
	 * constructor call fails with ClassCastException.
	 */
	public final Object target;
	public final Object first;
	public final Object second;
	public final Object third;


	/**
	 * Builds a type-2 task; note that key goes into second and event into third.
	 */
	public DispatchTask(AppMeasurementDynamiteService target, k0_2 receiver, EventParcel event, String key) {
		this.type = 2;
		this.target = target;
		this.first = receiver;
		this.third = event;
		this.second = key;
	}

	@Override
	public final void run() {
		switch (this.type) {
			case 0: {
				// Type 0 returns its result through the AtomicReference in first rather than
				// through a receiver.
				ServiceClient service = ((ClipboardManager) ((ChangeHandler) target).a).getServiceClient();
				AtomicReference resultRef = (AtomicReference) first;
				String key = (String) second;
				String sId = (String) third;
				service.checkThread();
				service.checkInitialized();
				EventMetadata state = service.buildMetadata(false);
				service.enqueue(new ServiceTask(service, resultRef, key, sId, state, 0));
				return;
			}
			case 1: {
				k0_2 receiver = (k0_2) third;
				ServiceClient client = (ServiceClient) target;
				ClipboardManager mClipboardManager = (ClipboardManager) client.a;
				// b stays null when the call throws, and the finally block still sends it, so the
				// receiver gets a reply even when the service is missing or the call fails.
				byte[] b = null;
				try {
					IMeasurementService measurementService = client.service;
					if (measurementService == null) {
						LoggerHolder logger = mClipboardManager.logger;
						ClipboardManager.checkLogger(logger);
						logger.errorLog.log("Discarding data. Failed to send event to service to bundle");
						return;
					}
					b = measurementService.getSerializedEvent((EventParcel) this.first, (String) second);
					client.onServiceCalled();
				} catch (RemoteException e) {
					LoggerHolder logger = mClipboardManager.logger;
					ClipboardManager.checkLogger(logger);
					logger.errorLog.log("Failed to send event to the service to bundle", e);
				} finally {
					BundleHelper helper = mClipboardManager.helper;
					ClipboardManager.checkComponent(helper);
					helper.sendBytes(receiver, b);
				}
				return;
			}
			case 2: {
				k0_2 receiver = (k0_2) first;
				EventParcel event = (EventParcel) third;
				String key = (String) second;
				ServiceClient client = ((AppMeasurementDynamiteService) target).e.getServiceClient();
				client.checkThread();
				client.checkInitialized();
				ClipboardManager mClipboardManager = (ClipboardManager) client.a;
				androidx.lifecycle.u_2 helper = mClipboardManager.helper;
				ClipboardManager.checkComponent(helper);
				// A non-zero result means Google Play services is missing or older than required
				if (PlayServicesAvailability.instance.check(((ClipboardManager) helper.a).context, 12451000) != 0) {
					LoggerHolder logger = mClipboardManager.logger;
					ClipboardManager.checkLogger(logger);
					logger.warnLog.log("Not bundling data. Service unavailable or out of date");
					BundleHelper bundleHelper = mClipboardManager.helper;
					ClipboardManager.checkComponent(bundleHelper);
					// Replies with an empty array instead of null.
					bundleHelper.sendBytes(receiver, new byte[0]);
				} else {
					// The type-1 task finds the event in first, key in second and receiver in
					// third, matching how case 1 reads them.
					client.enqueue(new DispatchTask(client, event, key, receiver, 1));
				}
				return;
			}
			case 3: {
				k0_2 receiver = (k0_2) first;
				String sId = (String) second;
				String event = (String) third;
				ServiceClient client = ((AppMeasurementDynamiteService) target).e.getServiceClient();
				client.checkThread();
				client.checkInitialized();
				EventMetadata state = client.buildMetadata(false);
				// Like case 0, but the ServiceTask replies through the receiver instead of an
				// AtomicReference.
				client.enqueue(new ServiceTask(client, sId, event, state, receiver));
				return;
			}
			case 4:
				AnimationDispatcher.dispatch(
					(View) this.first, (AnimationState) this.second, (RequestChannel) this.third);
				((ValueAnimator) this.target).start();
				return;

			case 5: {
				MenuPopup popup = (MenuPopup) ((DelegateHolder) target).owner;
				MenuEntry item = (MenuEntry) second;
				MenuInfo info = (MenuInfo) first;
				MenuModel menuModel = (MenuModel) third;
				if (info != null) {
					// closingSilently is true only for the duration of close(false) and is reset
					// right after.
					popup.closingSilently = true;
					info.menu.close(false);
					popup.closingSilently = false;
				}
				// Only an enabled item that has a submenu leads to performAction.
				if (item.isEnabled() && item.hasSubMenu()) {
					menuModel.performAction(item, null, 4);
				}
				return;
			}
			default: {
				// The binder behind the callback's Messenger is the key into the service's
				// connection map.
				IBinder iBinder = ((Messenger) ((SurfaceHolder) first).target).getBinder();
				String id = (String) second;
				SurfaceHolder surfaceHolder = (SurfaceHolder) target;
				ConnectionRecord connection = (ConnectionRecord) ((BrowserService) surfaceHolder.target).connections.get(iBinder);
				if (connection == null) {
					io.sentry.android.core.e0_2.p("MBServiceCompat",
							"removeSubscription for callback that isn't registered id=" + id);
					return;
				}
				HashMap subscriptions = connection.subscriptions;
				BrowserService browserService = (BrowserService) surfaceHolder.target;
				boolean removed = false;
				try {
					IBinder token = (IBinder) third;
					// A null token drops every callback under id. Otherwise only entries whose
					// first element is that exact token (identity comparison) are removed. For
					// example, a list [A, B] with token A becomes [B], the id stays registered and
					// removed is true.
					if (token == null) {
						boolean hadEntry = subscriptions.remove(id) != null;
						removed = hadEntry;
					} else {
						List callbacks = (List) subscriptions.get(id);
						if (callbacks != null) {
							Iterator it = callbacks.iterator();
							boolean found = false;
							while (true) {
								if (!it.hasNext()) {
									// The emptiness check runs once, after iteration, so an id
									// whose last callback was just removed is dropped from the
									// map.
									if (callbacks.isEmpty()) {
										subscriptions.remove(id);
									}
									removed = found;
									break;
								} else {
									if (token == ((BinderPair) it.next()).first) {
										it.remove();
										found = true;
									}
								}
							}
						}
					}
				}
				finally {
					// currentConnection is cleared even if the removal throws.
					browserService.currentConnection = null;
				}
				// False when id had no entry or no callback matched the token.
				if (!removed) {
					io.sentry.android.core.e0_2.p("MBServiceCompat",
							"removeSubscription called for " + id + " which is not subscribed");
				}
				return;
			}
		}
	}

	/**
	 * Builds a type-4 task; the animator goes into target.
	 */
	public DispatchTask(View view, AnimationState state, RequestChannel channel, ValueAnimator animator) {
		this.type = 4;
		this.first = view;
		this.second = state;
		this.third = channel;
		this.target = animator;
	}

	/**
	 * Used for every other type, so callers must place each argument in the slot that run() reads
	 * for that type.
	 */
	public DispatchTask(Object target, Object first, Object second, Object third, int type) {
		this.type = type;
		this.target = target;
		this.first = first;
		this.second = second;
		this.third = third;
	}
}
