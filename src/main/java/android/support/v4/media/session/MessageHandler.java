/*
 * Android Handler that serves several unrelated jobs, chosen by the type fixed at construction,
 * and casts owner to the matching host on every message. Type 1 feeds a MediaCodec with input
 * buffers and parameter updates, keeping the first failure in the owner's pendingError. Types 0
 * and 4 replay pending work for a still-current session, and type 2 runs a ParsedLog's pending
 * actions. Type 3 turns messenger requests into tasks run on the browser service's handler. Type 5
 * applies DRM key and provisioning responses, and any other type refreshes a DRM manager's
 * sessions. For type 3, sendMessageAtTime also stamps caller identity before queueing.
 */
package android.support.v4.media.session;

import android.media.MediaCodec;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import app.book.ParsedLog;

import app.measurement.ShareFormatter;
import app.measurement.DispatchTask;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import util.CacheKeys;

import app.dispatch2.PendingAction;
import app.dispatch2.KeyEventCallbackRef;

import app.media.BrowserClient;
import app.media.BrowserService;
import app.media.ConnectTask;
import app.media.ReceiverTask;
import app.media.WizardUiState;
import app.media.Wrapper;
import app.media.ActionTarget;

import app.player2.SurfaceHolder;

public final class MessageHandler extends Handler {
	/**
	 * Selects both the handleMessage branch and the cast applied to owner; passing the wrong owner
	 * type for the given type fails with ClassCastException on the first message.
	 */
	public final int type;
	public Object owner;

	/**
	 * Uses the current thread's Looper and leaves owner null, so type-3 messages reach the
	 * null-host branch and clear the queue.
	 */
	public MessageHandler() {
		super();
		this.type = 3;
	}

	/**
	 * Dispatch on what: 1 queues a plain input buffer, 2 queues a secure one with its CryptoInfo,
	 * 3 opens the owner's condition variable to release a waiting thread, 4 applies a parameter
	 * Bundle. Any other value is stored as an IllegalStateException naming that what. Codec
	 * failures are caught and stored rather than thrown, so the handler thread keeps running.
	 */
	private final void handleBufferMessage(Message message) {
		playback.BufferEnqueuer codec = (playback.BufferEnqueuer) this.owner;
		int what = message.what;
		playback.BufferParams buffer = null;
		if (what != 1) {
			if (what != 2) {
				if (what != 3) {
					if (what != 4) {
						AtomicReference error = codec.pendingError;
						IllegalStateException error2 = new IllegalStateException(String.valueOf(message.what));

						// Stores the error only if none is stored yet. compareAndSet(null, e)
						// succeeds on an empty reference; if another error is already there, get()
						// is non-null and the loop exits, keeping the first error. It spins again
						// only if the reference was cleared between the two calls.
						while (!error.compareAndSet(null, error2) && error.get() == null) {

						}
					} else {
						Bundle params = (Bundle) message.obj;
						try {
							codec.mediaCodec.setParameters(params);
						} catch (RuntimeException error3) {
							AtomicReference error = codec.pendingError;
							while (!error.compareAndSet(null, error3) && error.get() == null) {
							}
						}
					}
				} else {
					codec.conditionVariable.open();
				}
			} else {
				buffer = (playback.BufferParams) message.obj;
				int index = buffer.index;
				MediaCodec.CryptoInfo cryptoInfo = buffer.cryptoInfo;
				long timeUs = buffer.presentationTimeUs;
				int flags = buffer.flags;
				try {
					// Secure queueing is serialized on the shared CODEC_LOCK so it never overlaps
					// other code holding that lock.
					synchronized (playback.BufferEnqueuer.CODEC_LOCK) {
						codec.mediaCodec.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
					}
				} catch (RuntimeException error3) {
					AtomicReference error = codec.pendingError;
					while (!error.compareAndSet(null, error3) && error.get() == null) {
					}
				}
			}
		} else {
			buffer = (playback.BufferParams) message.obj;
			int index = buffer.index;
			int size = buffer.size;
			long timeUs = buffer.presentationTimeUs;
			int flags = buffer.flags;

			try {
				// Offset is always 0; size, time and flags come from the BufferParams taken from
				// the message.
				codec.mediaCodec.queueInputBuffer(index, 0, size, timeUs, flags);
			} catch (RuntimeException error4) {
				AtomicReference error = codec.pendingError;
				while (!error.compareAndSet(null, error4) && error.get() == null) {

				}
			}
		}

		// Only what 1 and 2 set buffer, and recycling happens even after a caught codec failure,
		// so each BufferParams goes back exactly once.
		if (buffer != null) {
			playback.BufferEnqueuer.recycle(buffer);
		}

		return;
	}

	/**
	 * Copies the session, owner and handler under the owner's lock, then works outside it. The
	 * pending work runs only if the session still exists, still names this owner as its callback,
	 * and a handler is set. Messages other than what 1 are ignored.
	 */
	private final void handleTaskMessage(Message message) {
		if (message.what == 1) {
			WizardUiState session;
			BaseQueue owner;
			MessageHandler handler;
			synchronized (((BaseQueue) this.owner).lock) {
				session = (WizardUiState) ((BaseQueue) this.owner).sessionRef.get();
				owner = (BaseQueue) this.owner;
				handler = (MessageHandler) owner.handler;
			}

			if (session != null && owner == session.getCallback() && handler != null) {
				Object obj = message.obj;
				// The caller from message.obj is visible to the session only while
				// handlePendingLegacy runs and is reset to null right after.
				session.setCaller((ActionTarget) obj);
				((BaseQueue) this.owner).handlePendingLegacy(session, handler);
				session.setCaller(null);
				return;
			}
		}
	}

	/**
	 * Runs the task inline when already on this handler's looper thread; otherwise it is posted
	 * and runs later on that thread.
	 */
	public void runNow(Runnable runnable) {
		if (Thread.currentThread() == this.getLooper().getThread()) {
			runnable.run();
		} else {
			this.post(runnable);
		}
	}

	@Override
	public final void handleMessage(Message message) {
		int handlerType = this.type;
		switch (handlerType) {
		// Same snapshot-then-check sequence as handleTaskMessage, but for a SessionImpl with a
		// remote.CallerInfo caller and handlePending.
		case 0: {
			if (message.what == 1) {
				SessionImpl session;
				BaseQueue owner;
				MessageHandler handler;
				synchronized (((BaseQueue) this.owner).lock) {
					session = (SessionImpl) ((BaseQueue) this.owner).sessionRef.get();
					owner = (BaseQueue) this.owner;
					handler = (MessageHandler) owner.handler;
				}
				if (session != null && owner == session.getCallback() && handler != null) {
					Object obj = message.obj;
					session.setCaller((remote.CallerInfo) obj);
					((BaseQueue) this.owner).handlePending(session, handler);
					session.setCaller(null);
				}
			}
			break;
		}
		case 1: {
			this.handleBufferMessage(message);
			break;
		}
		case 2: {
			KeyEventCallbackRef ref = (KeyEventCallbackRef) message.obj;
			ParsedLog parsedLog = (ParsedLog) this.owner;
			// The action runs only while the ParsedLog still reports the ref as pending, and
			// finish(ref) follows it, so a ref already finished is never executed again.
			if (parsedLog.isPending(ref)) {
				PendingAction action = ref.action;
				util.Checks.checkNotNull(action);
				action.execute();
				parsedLog.finish(ref);
			}
			break;
		}
		case 3: {
			// Each request below wraps message.replyTo in a SurfaceHolder and hands the decoded
			// Bundle fields to a task run through the service handler's runNow.
			BrowserService host = (BrowserService) this.owner;
			if (host != null) {
				SurfaceHolder holder = host.impl;
				Bundle data = message.getData();
				switch (message.what) {
				case 9: {
					Bundle options = data.getBundle("data_custom_action_extras");
					// Option bundles get their class loader applied before any value inside them
					// is read.
					Wrapper.applyClassLoader(options);
					String action = data.getString("data_custom_action");

					Parcelable parcel = data.getParcelable("data_result_receiver");
					results.ResultReceiver resultReceiver = (results.ResultReceiver) parcel;

					Messenger replyTo = message.replyTo;
					SurfaceHolder receiver = new SurfaceHolder(8, replyTo);
					// Requests with an empty or null action, or no result receiver, are dropped
					// without a reply.
					if (!TextUtils.isEmpty(action) && resultReceiver != null) {
						((BrowserService) holder.target).handler.runNow(new ShareFormatter(holder, receiver, action, options, resultReceiver, 4));
					}
					break;
				}
				case 7: {
					Messenger replyTo = message.replyTo;
					SurfaceHolder receiver = new SurfaceHolder(8, replyTo);
					((BrowserService) holder.target).handler.runNow(new tasks.SelectorRunnable(20, holder, receiver, false));
					break;
				}
				case 8: {
					Bundle options = data.getBundle("data_search_extras");
					Wrapper.applyClassLoader(options);
					String action = data.getString("data_search_query");

					Parcelable parcel = data.getParcelable("data_result_receiver");
					results.ResultReceiver resultReceiver = (results.ResultReceiver) parcel;

					Messenger replyTo = message.replyTo;
					SurfaceHolder receiver = new SurfaceHolder(8, replyTo);
					if (!TextUtils.isEmpty(action) && resultReceiver != null) {
						((BrowserService) holder.target).handler.runNow(new ReceiverTask(holder, receiver, action, options, resultReceiver));
					}
					break;
				}
				case 3: {
					Bundle options = data.getBundle("data_options");
					Wrapper.applyClassLoader(options);
					String mediaId = data.getString("data_media_item_id");

					IBinder callbackToken = data.getBinder("data_callback_token");

					Messenger replyTo = message.replyTo;
					SurfaceHolder receiver = new SurfaceHolder(8, replyTo);
					((BrowserService) holder.target).handler.runNow(new ShareFormatter(holder, receiver, mediaId, callbackToken, options, 3));
					break;
				}
				case 5: {
					String mediaId = data.getString("data_media_item_id");
					Parcelable parcelable = data.getParcelable("data_result_receiver");

					results.ResultReceiver resultReceiver = (results.ResultReceiver) parcelable;

					Messenger replyTo = message.replyTo;
					SurfaceHolder receiver = new SurfaceHolder(8, replyTo);
					if (!TextUtils.isEmpty(mediaId) && resultReceiver != null) {
						((BrowserService) holder.target).handler.runNow(new ReceiverTask(holder, receiver, mediaId, resultReceiver));
					}
					break;
				}
				case 4: {
					String mediaId = data.getString("data_media_item_id");
					IBinder callbackToken = data.getBinder("data_callback_token");

					Messenger replyTo = message.replyTo;
					SurfaceHolder receiver = new SurfaceHolder(8, replyTo);
					((BrowserService) holder.target).handler.runNow(new DispatchTask(holder, receiver, mediaId, callbackToken, 6));
					break;
				}
				case 6: {
					Bundle options = data.getBundle("data_root_hints");
					Wrapper.applyClassLoader(options);

					Messenger replyTo = message.replyTo;
					SurfaceHolder receiver = new SurfaceHolder(8, replyTo);
					String packageName = data.getString("data_package_name");
					int callingPid = data.getInt("data_calling_pid");
					int callingUid = data.getInt("data_calling_uid");
					((BrowserService) holder.target).handler.runNow(
							new ConnectTask(holder, receiver, callingUid, packageName, callingPid, options));
					break;
				}
				default:
					// Unknown what values are only logged, with arg1 reported as the client
					// version.
					SentryLogcatAdapter.w(
							"MBServiceCompat",
							"Unhandled message: " + message + "\n  Service version: 2" + "\n  Client version: "
									+ message.arg1);
				}
				break;
			}

			// Reached only when owner is null; every queued message and callback on this handler
			// is discarded.
			this.removeCallbacksAndMessages(null);
			break;
		}
		case 4: {
			this.handleTaskMessage(message);
			break;
		}
		case 5: {
			Pair pair = (Pair) message.obj;
			Object first = pair.first;
			Object second = pair.second;
			int what = message.what;
			drm.KeySession session;
			switch (what) {
			// Key response: second is either the response bytes or a Throwable.
			case 2: {
				session = (drm.KeySession) this.owner;
				// Replies for a request other than the current keyRequest, or for a closed
				// session, are ignored as stale.
				if (first == session.keyRequest && session.isOpen()) {
					session.keyRequest = null;
					if (!(second instanceof Exception) && !(second instanceof NoSuchMethodError)) {
						Throwable e;
						try {
							byte[] response = (byte[]) second;
							byte[] keySetId = session.mediaDrm.provideKeyResponse(session.sessionId, response);
							// The returned key set id replaces offlineKeySetId only when one is
							// already held and the new id is non-empty. For example, a 16-byte id
							// replaces it, while a 0-length id leaves the old one in place.
							if (session.offlineKeySetId != null && keySetId != null && keySetId.length != 0) {
								session.offlineKeySetId = keySetId;
							}

							session.state = 4;
							events.DrmEventAction event = new events.DrmEventAction(5);
							session.dispatchEvent(event);
						} catch (Exception ex) {
							e = ex;
							session.onError(e, true);
						} catch (NoSuchMethodError ex) {
							e = ex;
							session.onError(e, true);
						}
					} else {
						// A delivered failure is reported with false, while failures thrown by
						// provideKeyResponse itself are reported with true.
						session.onError((Throwable) second, false);
					}
				}
				break;
			}
			case 1: {
				session = (drm.KeySession) this.owner;
				Wrapper deltas = session.provisioner;
				// Provisioning replies count only if they match the current provisionRequest and
				// the session is in state 2 or open.
				if (first == session.provisionRequest && (session.state == 2 || session.isOpen())) {
					session.provisionRequest = null;
					if (second instanceof Exception) {
						deltas.notifyError((Exception) second, false);
						break;
					}

					try {
						drm.KeySession current = (drm.KeySession) this.owner;
						byte[] response = (byte[]) second;
						current.mediaDrm.provideProvisionResponse(response);
					} catch (Exception ex) {
						deltas.notifyError(ex, true);
						break;
					}

					deltas.second = null;
					HashSet set = (HashSet) deltas.first;
					// Snapshots the waiting sessions and clears the set before reopening them, so
					// the loop is unaffected if the set changes while sessions reopen.
					ImmutableList list = ImmutableList.copyOf(set);
					set.clear();
					UnmodifiableListIterator iterator = list.listIterator(0);

					while (iterator.hasNext()) {
						drm.KeySession pending = (drm.KeySession) iterator.next();
						// Each snapshotted session fetches its license only if openInternal
						// reports success.
						if (pending.openInternal()) {
							pending.doLicense(true);
						}
					}
				}
			}
			}
			break;
		}
		// Any other type treats owner as a SessionManager and message.obj as a session id; a null
		// id does nothing.
		default: {
			byte[] sessionId = (byte[]) message.obj;
			if (sessionId != null) {
				Iterator iterator = ((drm.SessionManager) this.owner).sessions.iterator();

				drm.KeySession post;
				// Calls refresh on every session visited until one whose id bytes equal the
				// message's (compared by Arrays.equals); if none matches, it returns after
				// refreshing them all.
				do {
					if (!iterator.hasNext())
						return;
					post = (drm.KeySession) iterator.next();
					post.refresh();
				} while (!Arrays.equals(post.sessionId, sessionId));

				// Only what 2 on a matched session in state 4 triggers doLicense(false).
				if (message.what == 2) {
					if (post.state == 4) {
						String key = CacheKeys.DEFAULT;
						post.doLicense(false);
						return;
					}

					return;
				}
			}
		}
		}
	}

	/**
	 * Runs on the sending thread, which for messenger calls is the Binder thread, so
	 * Binder.getCallingUid and getCallingPid still describe the remote caller. By the time
	 * handleMessage runs on the looper, that identity is gone.
	 */
	@Override
	public boolean sendMessageAtTime(Message message, long uptimeMillis) {
		int handlerType = this.type;

		switch (handlerType) {
		case 3: {
			Bundle data = message.getData();
			ClassLoader classLoader = BrowserClient.class.getClassLoader();
			// BrowserClient's class loader lets parcelables in the bundle be unmarshalled by the
			// later reads.
			data.setClassLoader(classLoader);
			int callingUid = Binder.getCallingUid();
			data.putInt("data_calling_uid", callingUid);

			int callingPid = Binder.getCallingPid();
			// A non-positive pid is never stored; -1 is written only if no pid was already
			// supplied, so a sender-provided value survives.
			if (callingPid > 0) {
				data.putInt("data_calling_pid", callingPid);
			} else {
				String key = "data_calling_pid";
				if (!data.containsKey(key)) {
					data.putInt(key, -1);
				}
			}

			return super.sendMessageAtTime(message, uptimeMillis);
		}

		default:
			return super.sendMessageAtTime(message, uptimeMillis);
		}
	}

	public MessageHandler(Object owner, Looper looper, int type) {
		super(looper);
		this.type = type;
		this.owner = owner;
	}

	/**
	 * Fixes type 2, so handleMessage treats owner as this ParsedLog.
	 */
	public MessageHandler(Looper looper, ParsedLog parsedLog) {
		super(looper);
		this.type = 2;
		this.owner = parsedLog;
	}
}
