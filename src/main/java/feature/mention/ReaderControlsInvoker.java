package feature.mention;

import f1.r_2;
import f1.z_2;

import java.util.ArrayList;

import u1.q_2;

/**
 * Composable lambda that renders {@link MentionBottomSheets#ReminderSheetContent}.
 */
public final class ReaderControlsInvoker implements uk.e_2 {
	public final q_2 state;
	public final Boolean favorite;
	public final String bookTitle;
	public final String chapterTitle;
	public final String author;
	public final ArrayList chapters;
	public final String coverUrl;
	public final ArrayList related;
	public final uk.c_2 onPlay;
	public final uk.c_2 onSeek;
	public final uk.a_2 onBack;
	public final uk.a_2 onSpeed;
	public final uk.c_2 onSleep;
	public final int changedFlags;
	public final int changedFlags1;

	public ReaderControlsInvoker(q_2 state, Boolean favorite, String bookTitle, String chapterTitle, String author,
			ArrayList chapters, String coverUrl, ArrayList related, uk.c_2 onPlay, uk.c_2 onSeek, uk.a_2 onBack,
			uk.a_2 onSpeed, uk.c_2 onSleep, int changedFlags, int changedFlags1) {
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
		final r_2 composer = (r_2) invokeParam1;
		((Integer) invokeParam2).intValue();
		// Bit 1 is set on the first mask to force recomposition; the second mask passes through as
		// given.
		final int changed = z_2.G(changedFlags | 1);
		final int changed2 = z_2.G(changedFlags1);
		// Both masks must stay in step with the parameter order here, since each covers a fixed
		// group of parameters.
		MentionBottomSheets.ReminderSheetContent(state, favorite, bookTitle, chapterTitle, author, chapters, coverUrl, related, onPlay, onSeek, onBack, onSpeed, onSleep, composer, changed, changed2);
		return fk.z_2.a;
	}
}
