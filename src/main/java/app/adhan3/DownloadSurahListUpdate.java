/*
 * Produces a new DataStoreDownload from the current one without ever suspending. invoke calls
 * create to make a fresh instance bound to the received snapshot, then runs invokeSuspend on that
 * instance right away and returns the copied object. The variant picks which part of the snapshot
 * receives the captured list, and the other part is passed through unchanged. Every instance made
 * by create shares the same items reference.
 */
package app.adhan3;

import ir.obronix.android.core.datastore.model.DataStoreDownload;
import ir.obronix.android.core.datastore.model.DataStoreDownloadManager;
import ir.obronix.android.core.datastore.model.DataStoreSurahSection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Variant 0 appends the captured list to the surah section queue; any other variant
 * replaces the legacy manager's list with the captured list outright.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DownloadSurahListUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int variant;
	// The captured list. create passes it to each new instance directly, so every copy refers to
	// this same ArrayList.
	public final ArrayList items;
	// The receiver snapshot, which only create sets. An instance made by the constructor alone has
	// this field null, so invokeSuspend has to run on an instance returned by create.
	public Object download;

	public DownloadSurahListUpdate(ArrayList list, Continuation completion, final int n) {
		super(2, completion);
		variant = n;
		items = list;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		switch (variant) {
			case 0:
				final DataStoreDownload dataStoreDownload = (DataStoreDownload)download;
				final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				final DataStoreSurahSection surahState = dataStoreDownload.getQueueSection();
				// plus returns a new list made of the queue followed by items, so a queue of [a,
				// b] with items [c] gives [a, b, c]. Duplicates are kept, and the current download
				// and its progress are carried over.
				return dataStoreDownload.copy(surahState.copy(CollectionsKt.plus(surahState.getQueue(), items), surahState.getCurrentDownload(), surahState.getCurrentDownloadProgress()), dataStoreDownload.getDownloadManager());

			default:
				final DataStoreDownload dataStoreDownload2 = (DataStoreDownload)download;
				final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				// items fill the download manager's first slot, which other updates read as the
				// track queue. The current track, the cancel flag and the whole queue section stay
				// as they were.
				return dataStoreDownload2.copy(dataStoreDownload2.getQueueSection(), dataStoreDownload2.getDownloadManager().copy(items, (dataStoreDownload2.getDownloadManager()).getCurrentTrackDownload(), (dataStoreDownload2.getDownloadManager()).getCancelCurrentRequest()));
		}
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		// Both branches run the same code: build a bound instance and then run it synchronously
		// with Unit as the resume value.
		final DataStoreDownload download = (DataStoreDownload)o;
		final Continuation continuation = (Continuation)o2;
		switch (variant) {
			case 0:
				return ((DownloadSurahListUpdate)create(download, continuation)).invokeSuspend(Unit.INSTANCE);
			default:
				return ((DownloadSurahListUpdate)create(download, continuation)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Continuation create(Object o, Continuation completion) {
		switch (variant) {
			case 0:
				final DownloadSurahListUpdate downloadSurahListUpdate2 = new DownloadSurahListUpdate(items, completion, 0);
				downloadSurahListUpdate2.download = o;
				return downloadSurahListUpdate2;
			default:
				// Any variant other than 0 is reset to 1 here. For example, variant 4 gives a copy
				// with variant 1, and that copy takes the same default branch.
				final DownloadSurahListUpdate downloadSurahListUpdate = new DownloadSurahListUpdate(items, completion, 1);
				downloadSurahListUpdate.download = o;
				return downloadSurahListUpdate;
		}
	}
}
