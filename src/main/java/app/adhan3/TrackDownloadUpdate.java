/*
 * Changes the download manager part of a DataStoreDownload snapshot for a single captured track,
 * and never suspends. invoke makes a bound instance through create and runs invokeSuspend on it
 * with Unit. Variant 0 removes the track from the track queue, and every other variant sets it as
 * the current track. The queue section is always passed through unchanged.
 */
package app.adhan3;

import ir.obronix.android.core.datastore.model.DataStoreDownload;
import ir.obronix.android.core.datastore.model.DataStoreDownloadManager;
import ir.obronix.android.core.datastore.model.DataStoreTrackDownload;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Variant 0 removes the captured track from the track queue; any other variant
 * sets the legacy manager's current track.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrackDownloadUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int variant;
	// Compared with equals during removal and stored as-is when it is set as the current track.
	public final DataStoreTrackDownload track;
	public Object download;

	public TrackDownloadUpdate(DataStoreTrackDownload dataStoreTrackDownload, Continuation completion, final int n) {
		super(2, completion);
		variant = n;
		track = dataStoreTrackDownload;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		switch (variant) {
			default:
				final DataStoreDownload dataStoreDownload = (DataStoreDownload)download;
				final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// track fills the manager's middle slot. The track queue and the cancel flag are
				// carried over, so the current track is replaced even if it is not queued.
				return dataStoreDownload.copy(dataStoreDownload.getQueueSection(), dataStoreDownload.getDownloadManager().copy((dataStoreDownload.getDownloadManager()).getTrackQueue(), track, (dataStoreDownload.getDownloadManager()).getCancelCurrentRequest()));

			case 0:
				final DataStoreDownload dataStoreDownload2 = (DataStoreDownload)download;
				final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				final DataStoreDownloadManager legacyState = dataStoreDownload2.getDownloadManager();
				// minus removes only the first equal entry, so a queue of [t, u, t] gives [u, t].
				// If there is no match the contents stay the same, and the current track is left
				// as it was in any case.
				return dataStoreDownload2.copy(dataStoreDownload2.getQueueSection(), legacyState.copy(CollectionsKt.minus(legacyState.getTrackQueue(), track), legacyState.getCurrentTrackDownload(), legacyState.getCancelCurrentRequest()));
		}
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		final DataStoreDownload download = (DataStoreDownload)o;
		final Continuation continuation = (Continuation)o2;
		switch (variant) {
			default:
				return ((TrackDownloadUpdate)create(download, continuation)).invokeSuspend(Unit.INSTANCE);
			case 0:
				return ((TrackDownloadUpdate)create(download, continuation)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Continuation create(Object o, Continuation completion) {
		switch (variant) {
			default:
				// Every non-zero variant is stored as 1, which keeps the set-current-track
				// behaviour.
				final TrackDownloadUpdate trackDownloadUpdate = new TrackDownloadUpdate(track, completion, 1);
				trackDownloadUpdate.download = o;
				return trackDownloadUpdate;
			case 0:
				final TrackDownloadUpdate trackDownloadUpdate2 = new TrackDownloadUpdate(track, completion, 0);
				trackDownloadUpdate2.download = o;
				return trackDownloadUpdate2;
		}
	}
}
