/*
 * Packs the arguments of one of two reader composables into a Function2 of (Composer, Integer) so
 * they can be run later as composable content. With kind 0, invoke forwards the stored values to
 * MentionBottomSheets.ReminderBottomSheet. With kind 1, it reads two State values, remembers seven
 * callbacks bound to the view model, context, scope and sheet state, and passes them with the
 * navigators to BookReaderScreenKt.BookReaderStateContent. The fields are typed Object because the
 * two constructors store different kinds of value in them, and invoke casts them back by kind.
 */
package feature.mention;

import app.actions.NavigateAction;
import app.actions.RouteNavigator;

import android.content.Context;

import app.book.LambdaDispatcher;

import app.adhan2.DispatchLambda;

import app.quran.queries.DelegateFunction;

import c1.StateUpdateLambda;

import androidx.compose.runtime.MutableState;
import f1.m_2;
import androidx.compose.runtime.Composer;
import f1.t_2;
import f1.x0_2;
import androidx.compose.runtime.State;
import f1.z_2;

import app.compose.lambdas.ViewModelLambda;

import app.books.CallbackDispatcher;

import androidx.compose.ui.Modifier;

import app.content.PlaybackEventContext;

import app.book2.BookReaderScreenKt;
import app.book2.BookReaderViewModel;
import app.book2.ReaderSource;

import androidx.compose.material.ScaffoldState;

/**
 * Composable lambdas of the book reader screen; {@code kind} picks the body and the meaning of the fields.
 */
public final class BookReaderContent implements kotlin.jvm.functions.Function2 {
	/**
	 * Either 0 or 1, set by whichever constructor ran; invoke treats any value other than 0 as the
	 * reader-screen body.
	 */
	public final int kind;
	/**
	 * For kind 1, source is the ScaffoldState, favorite the BookReaderViewModel, bookTitle and
	 * author the two RouteNavigators, chapterTitle the NavigateAction, coverUrl the
	 * CoroutineScope, onPlay the Context, and onSeek, onSpeed and onSleep the reader, playback and
	 * sheet MutableStates.
	 */
	public final Object source;
	public final Object favorite;
	public final Object bookTitle;
	public final Object chapterTitle;
	public final Object author;
	public final Object coverUrl;
	public final Object onPlay;
	public final Object onSeek;
	public final kotlin.jvm.functions.Function0 onBack;
	public final Object onSpeed;
	public final Object onSleep;

	/**
	 * Kind 0 constructor. invoke does not read flags; it builds its own changed value from the
	 * constant 1.
	 */
	public BookReaderContent(Modifier source, Boolean favorite, String bookTitle, String chapterTitle, String author,
			String coverUrl, kotlin.jvm.functions.Function1 onPlay, kotlin.jvm.functions.Function1 onSeek, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onSpeed, kotlin.jvm.functions.Function0 onSleep, int flags) {
		kind = 0;
		this.source = source;
		this.favorite = favorite;
		this.bookTitle = bookTitle;
		this.chapterTitle = chapterTitle;
		this.author = author;
		this.coverUrl = coverUrl;
		this.onPlay = onPlay;
		this.onSeek = onSeek;
		this.onBack = onBack;
		this.onSpeed = onSpeed;
		this.onSleep = onSleep;
	}

	@Override
	public final Object invoke(Object invokeParam1, Object invokeParam2) {
		switch (kind) {
			case 0: {
				final Composer composer = (Composer) invokeParam1;
				((Integer) invokeParam2).intValue();
				final int changed = z_2.G(1);
				// The casts follow the order in which the kind 0 constructor received its
				// arguments, so reordering one side without the other breaks them.
				MentionBottomSheets.ReminderBottomSheet((Modifier) source, (Boolean) favorite, (String) bookTitle, (String) chapterTitle, (String) author, (String) coverUrl, (kotlin.jvm.functions.Function1) onPlay, (kotlin.jvm.functions.Function1) onSeek, onBack, (kotlin.jvm.functions.Function1) onSpeed, (kotlin.jvm.functions.Function0) onSleep, composer, changed);
				return fk.z_2.a;
			}
			default: {
				final Composer composer = (Composer) invokeParam1;
				final int invokeParamInt = (Integer) invokeParam2;
				// For an incoming 3, changed is 1 and enabled is true; for 2, changed is 0 and
				// enabled is false; for 0, changed is 0 and enabled is true.
				final int changed = invokeParamInt & 1; final boolean enabled = (3 & invokeParamInt) != 2;
				// When this check is false, the else branch calls skipToGroupEnd and none of the
				// remembered slots below are read.
				if (f1.ComposerShortNames.O(composer, changed, enabled)) {
					if (t_2.c()) {
						t_2.e("ir.obronix.android.feature.book.reader.BookReaderScreen.<anonymous> (BookReaderScreen.kt:260)");
					}
					// Both State values are read each time the body runs, so a new reader or
					// playback value reaches BookReaderStateContent on the next run.
					final ReaderSource readerSource = (ReaderSource) ((State) onSeek).getValue();
					final PlaybackEventContext tracingContext = (PlaybackEventContext) ((State) onSpeed).getValue();
					final boolean composeDelegate = composer.changedInstance(favorite);
					// Each remember block reads the next slot and rebuilds it when its key check
					// reports a change or the slot holds m_2.a. The slots are positional, so the
					// seven blocks must keep this order and all run every time.
					Object composeDelegateValue = composer.rememberedValue();
					final x0_2 composeEmpty = m_2.a;
					if (composeDelegate || composeDelegateValue == composeEmpty) {
						// A two-argument reference to setFavorite on the current view model,
						// rebuilt only when the view model instance changes; the downloadAudio and
						// setAutoScrollSpeed blocks below follow the same pattern.
						composeDelegateValue = new DelegateFunction(2, (BookReaderViewModel) favorite, BookReaderViewModel.class, "setFavorite",
								"setFavorite(Lir/obronix/android/core/model/BookChapter;Z)V", 0, 3);
						composer.updateRememberedValue(composeDelegateValue);
					}
					final kotlin.jvm.functions.Function2 composeEffectKey = (kotlin.jvm.functions.Function2) (al.e_2) composeDelegateValue;
					final boolean composeDelegate2 = composer.changedInstance(favorite);
					Object composeDelegateValue2 = composer.rememberedValue();
					if (composeDelegate2 || composeDelegateValue2 == composeEmpty) {
						composeDelegateValue2 = new CallbackDispatcher(1, (BookReaderViewModel) favorite, BookReaderViewModel.class, "downloadAudio",
								"downloadAudio(Lir/obronix/android/core/model/DownloadState;)V", 0, 13);
						composer.updateRememberedValue(composeDelegateValue2);
					}
					final kotlin.jvm.functions.Function1 composeEffectKey2 = (kotlin.jvm.functions.Function1) (al.e_2) composeDelegateValue2;
					Object composeDelegateValue3 = composer.rememberedValue();
					// This slot has no key, so the lambda keeps the sheet MutableState it first
					// captured even if a later instance brings another one in onSleep.
					if (composeDelegateValue3 == composeEmpty) {
						composeDelegateValue3 = new StateUpdateLambda((MutableState) onSleep, 21);
						composer.updateRememberedValue(composeDelegateValue3);
					}
					final kotlin.jvm.functions.Function1 composeEffectKey3 = (kotlin.jvm.functions.Function1) composeDelegateValue3;
					final boolean composeDelegate4 = composer.changedInstance(favorite);
					Object composeDelegateValue4 = composer.rememberedValue();
					if (composeDelegate4 || composeDelegateValue4 == composeEmpty) {
						composeDelegateValue4 = new CallbackDispatcher(1, (BookReaderViewModel) favorite, BookReaderViewModel.class, "setAutoScrollSpeed",
								"setAutoScrollSpeed(Lir/obronix/android/core/model/AutoScrollSpeed;)V", 0, 14);
						composer.updateRememberedValue(composeDelegateValue4);
					}
					final kotlin.jvm.functions.Function1 composeEffectKey4 = (kotlin.jvm.functions.Function1) (al.e_2) composeDelegateValue4;
					final boolean composeDelegateInjection = composer.changedInstance(favorite);
					Object composeDelegateValue5 = composer.rememberedValue();
					if (composeDelegateInjection || composeDelegateValue5 == composeEmpty) {
						composeDelegateValue5 = new ViewModelLambda(25, (BookReaderViewModel) favorite);
						composer.updateRememberedValue(composeDelegateValue5);
					}
					final kotlin.jvm.functions.Function1 composeEffectKey5 = (kotlin.jvm.functions.Function1) composeDelegateValue5;
					final boolean composeDelegateInjection2 = composer.changedInstance(coverUrl);
					// The ScaffoldState is compared with changed, which uses equality, while the
					// scope and view model use changedInstance, which uses identity.
					final boolean composeDelegate5 = composer.changed(source);
					// Bitwise | rather than || makes all three checks run every time; a
					// short-circuit would skip later checks and shift the slot positions.
					final boolean composeDelegate6 = composeDelegateInjection2 | composeDelegate5;
					final boolean composeDelegateInjection3 = composer.changedInstance(favorite);
					final boolean composeDelegateInjection4 = composeDelegate6 | composeDelegateInjection3;
					Object composeDelegateValue6 = composer.rememberedValue();
					if (composeDelegateInjection4 || composeDelegateValue6 == composeEmpty) {
						composeDelegateValue6 = new DispatchLambda((BookReaderViewModel) favorite, (kotlinx.coroutines.CoroutineScope) coverUrl, (ScaffoldState) source, 27);
						composer.updateRememberedValue(composeDelegateValue6);
					}
					final kotlin.jvm.functions.Function1 composeEffectKey6 = (kotlin.jvm.functions.Function1) composeDelegateValue6;
					final boolean composeDelegateTracingCall = composer.changedInstance(onPlay);
					Object composeDelegateValue7 = composer.rememberedValue();
					if (composeDelegateTracingCall || composeDelegateValue7 == composeEmpty) {
						// Bound to the Context held in onPlay and rebuilt only when that instance
						// changes.
						composeDelegateValue7 = new LambdaDispatcher(19, (Context) onPlay);
						composer.updateRememberedValue(composeDelegateValue7);
					}
					final kotlin.jvm.functions.Function2 composeEffectKey7 = (kotlin.jvm.functions.Function2) composeDelegateValue7;
					BookReaderScreenKt.BookReaderStateContent(readerSource, tracingContext, (ScaffoldState) source, onBack, composeEffectKey, composeEffectKey2, (RouteNavigator) bookTitle, composeEffectKey3, (NavigateAction) chapterTitle, (RouteNavigator) author, composeEffectKey4, composeEffectKey5, composeEffectKey6, composeEffectKey7, composer, 12582912);
					if (t_2.c()) {
						t_2.d();
					}
				}
				else {
					composer.skipToGroupEnd();
				}
				return fk.z_2.a;
			}
		}
	}

	/**
	 * Kind 1 constructor. It reuses the kind 0 fields, so any new parameter needs a field whose
	 * cast in invoke's default branch matches.
	 */
	public BookReaderContent(ScaffoldState snackbarState, kotlin.jvm.functions.Function0 onBack, BookReaderViewModel viewModel, RouteNavigator navigator,
			NavigateAction navigateAction, RouteNavigator secondNavigator, kotlinx.coroutines.CoroutineScope scope, Context context,
			MutableState readerState, MutableState playbackState, MutableState sheetState) {
		kind = 1;
		this.source = snackbarState;
		this.onBack = onBack;
		this.favorite = viewModel;
		this.bookTitle = navigator;
		this.chapterTitle = navigateAction;
		this.author = secondNavigator;
		this.coverUrl = scope;
		this.onPlay = context;
		this.onSeek = readerState;
		this.onSpeed = playbackState;
		this.onSleep = sheetState;
	}
}
