/*
 * Captures every argument of MentionBottomSheets.ReminderSheetContent plus two changed-flag ints,
 * and on invoke replays that call with the given Composer so the same content can be run again
 * with the same inputs. Each flag int goes through z_2.G before it is passed on. The Integer
 * argument of invoke is unboxed but not otherwise used.
 */
package feature.mention;

import androidx.compose.runtime.Composer;
import f1.z_2;

import java.util.ArrayList;

import androidx.compose.ui.Modifier;

/**
 * Composable lambda that renders {@link MentionBottomSheets#ReminderSheetContent}.
 */
public final class ReaderControlsInvoker implements kotlin.jvm.functions.Function2 {
	public final Modifier state;
	public final Boolean favorite;
	public final String bookTitle;
	public final String chapterTitle;
	public final String author;
	public final ArrayList chapters;
	public final String coverUrl;
	public final ArrayList related;
	public final kotlin.jvm.functions.Function1 onPlay;
	public final kotlin.jvm.functions.Function1 onSeek;
	public final kotlin.jvm.functions.Function0 onBack;
	public final kotlin.jvm.functions.Function0 onSpeed;
	public final kotlin.jvm.functions.Function1 onSleep;
	/**
	 * First flag word; invoke forces its low bit before z_2.G, so 0 is sent as 1 and 4 as 5.
	 */
	public final int changedFlags;
	/**
	 * Second flag word, passed to z_2.G unchanged.
	 */
	public final int changedFlags1;

	public ReaderControlsInvoker(Modifier state, Boolean favorite, String bookTitle, String chapterTitle, String author,
			ArrayList chapters, String coverUrl, ArrayList related, kotlin.jvm.functions.Function1 onPlay, kotlin.jvm.functions.Function1 onSeek, kotlin.jvm.functions.Function0 onBack,
			kotlin.jvm.functions.Function0 onSpeed, kotlin.jvm.functions.Function1 onSleep, int changedFlags, int changedFlags1) {
		this.state = state;
		this.favorite = favorite;
		this.bookTitle = bookTitle;
		this.chapterTitle = chapterTitle;
		this.author = author;
		this.chapters = chapters;
		this.coverUrl = coverUrl;
		this.related = related;
		this.onPlay = onPlay;
		this.onSeek = onSeek;
		this.onBack = onBack;
		this.onSpeed = onSpeed;
		this.onSleep = onSleep;
		this.changedFlags = changedFlags;
		this.changedFlags1 = changedFlags1;
	}

	@Override
	public final Object invoke(Object invokeParam1, Object invokeParam2) {
		final Composer composer = (Composer) invokeParam1;
		((Integer) invokeParam2).intValue();
		final int changed = z_2.G(changedFlags | 1);
		final int changed2 = z_2.G(changedFlags1);
		// The arguments follow the constructor order exactly. The two ArrayLists are held by
		// reference, so changes made to them after construction show up when this runs.
		MentionBottomSheets.ReminderSheetContent(state, favorite, bookTitle, chapterTitle, author, chapters, coverUrl, related, onPlay, onSeek, onBack, onSpeed, onSleep, composer, changed, changed2);
		return fk.z_2.a;
	}
}
