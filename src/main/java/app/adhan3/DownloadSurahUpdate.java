/*
 * Adds or removes one queue item in a DataStoreDownload snapshot and returns a new snapshot, with
 * no suspension point. invoke asks create for a fresh instance bound to the received snapshot and
 * runs invokeSuspend on it at once. Variant 0 appends the captured item, and every other variant
 * removes it. Only the queue list changes: the current download, its progress and the download
 * manager are copied over.
 */
package app.adhan3;

import ir.obronix.android.core.datastore.model.DataStoreDownload;
import ir.obronix.android.core.datastore.model.DataStoreSurahSection;

import ir.obronix.android.core.datastore.model.DataStoreQueueItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * One class serves two updates to the surah download queue, chosen by variant: 0 adds the
 * repository item to the queue, any other value removes it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DownloadSurahUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int variant;
	// The item to add or remove. Removal matches by equals, not by identity.
	public final DataStoreQueueItem repository;
	// Set by create before invokeSuspend runs. If it is null, the getQueueSection call would fail.
	public Object download;

	public DownloadSurahUpdate(DataStoreQueueItem queueItemHolder, Continuation completion, final int n) {
		super(2, completion);
		variant = n;
		repository = queueItemHolder;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		switch (variant) {
			case 0:
				final DataStoreDownload dataStoreDownload = (DataStoreDownload)download;
				final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				final DataStoreSurahSection surahState = dataStoreDownload.getQueueSection();
				// plus always appends at the end, even when an equal item is already queued, so
				// calling this variant twice queues the item twice.
				return dataStoreDownload.copy(surahState.copy(CollectionsKt.plus(surahState.getQueue(), repository), surahState.getCurrentDownload(), surahState.getCurrentDownloadProgress()), dataStoreDownload.getDownloadManager());

			default:
				final DataStoreDownload dataStoreDownload2 = (DataStoreDownload)download;
				final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				rb.a_2.e0(o);
				final DataStoreSurahSection surahState2 = dataStoreDownload2.getQueueSection();
				// minus drops only the first element equal to repository, so [a, b, a] becomes [b,
				// a]. If nothing matches, the new list has the same contents as the old one.
				return dataStoreDownload2.copy(surahState2.copy(CollectionsKt.minus(surahState2.getQueue(), repository), surahState2.getCurrentDownload(), surahState2.getCurrentDownloadProgress()), dataStoreDownload2.getDownloadManager());
		}
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		final DataStoreDownload download = (DataStoreDownload)o;
		final Continuation continuation = (Continuation)o2;
		switch (variant) {
			case 0:
				return ((DownloadSurahUpdate)create(download, continuation)).invokeSuspend(Unit.INSTANCE);
			default:
				return ((DownloadSurahUpdate)create(download, continuation)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Continuation create(Object o, Continuation completion) {
		switch (variant) {
			case 0:
				final DownloadSurahUpdate downloadSurahUpdate2 = new DownloadSurahUpdate(repository, completion, 0);
				downloadSurahUpdate2.download = o;
				return downloadSurahUpdate2;
			default:
				// Every non-zero variant is stored as 1 in the copy, and 1 still takes the removal
				// branch.
				final DownloadSurahUpdate downloadSurahUpdate = new DownloadSurahUpdate(repository, completion, 1);
				downloadSurahUpdate.download = o;
				return downloadSurahUpdate;
		}
	}
}
