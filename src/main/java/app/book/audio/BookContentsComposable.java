/*
 * Composable body for the book contents. When not skipped, it wraps three content pieces as keyed
 * composable lambdas and hands them to a single layout call, together with snackbarState and the
 * CONTAINER colour. The first lambda gets the selected page, the loading flag, the event sink, the
 * scope and twelve states. The second gets only onEvent. The third gets every captured field
 * except snackbarState, bookState, contentsState, headerState and brightnessState. This body reads
 * none of the states itself; it passes each one on as a holder.
 */
package app.book.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.graphics.ContentColor;
import app.reading.QuranReadingContentSection;
import androidx.compose.ui.unit.Density;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BookContentsComposable implements Function2 {

    public final ScaffoldState snackbarState;

    public final MutableState selectedPage;

    /**
     * A plain boolean, fixed for the life of this lambda, that is given to both the first and the
     * third lambda.
     */
    public final boolean isLoading;

    public final Function1 onEvent;

    public final CoroutineScope scope;

    /**
     * bookState, contentsState and headerState, like brightnessState, reach only the first lambda.
     */
    public final State bookState;

    public final State contentsState;

    public final State headerState;

    public final State footerState;

    /**
     * progressState through pageState, along with footerState, go to both the first and the third
     * lambda, so both see the same holders.
     */
    public final MutableState progressState;

    public final MutableState bottomState;

    public final MutableState highlightState;

    public final MutableState zoomState;

    public final MutableState fontState;

    public final MutableState listState;

    public final MutableState pageState;

    public final State brightnessState;

    /**
     * chapterState and every field declared after it reach only the third lambda.
     */
    public final MutableState chapterState;

    public final State pagerState;

    public final State menuState;

    public final State loadingState;

    public final State selectionState;

    public final MutableState titleState;

    public final State searchState;

    public final State bookmarkState;

    public final State highlightIndexState;

    public final State pageIndexState;

    public final State animatedState;

    public final State scrollState;

    public final MutableState isAnimatingState;

    /**
     * This Density is passed on unchanged to the third lambda.
     */
    public final Density placeholder;

    public final Function0 extraAction;

    public final State auxState;

    public final State lastState;

    public final State lastState2;

    public final State lastState3;

    public final MutableState flagState;

    public BookContentsComposable(ScaffoldState snackbarState, MutableState selectedPage, boolean isLoading, Function1 onEvent, CoroutineScope scope, State bookState, State contentsState, State headerState, State footerState, MutableState progressState, MutableState bottomState, MutableState highlightState, MutableState zoomState, MutableState fontState, MutableState listState, MutableState pageState, State brightnessState, MutableState chapterState, State pagerState, State menuState, State loadingState, State selectionState, MutableState titleState, State searchState, State bookmarkState, State highlightIndexState, State pageIndexState, State animatedState, State scrollState, MutableState isAnimatingState, Density placeholder, Function0 extraAction, State auxState, State lastState, State lastState2, State lastState3, MutableState flagState) {
        this.snackbarState = snackbarState;
        this.selectedPage = selectedPage;
        this.isLoading = isLoading;
        this.onEvent = onEvent;
        this.scope = scope;
        this.bookState = bookState;
        this.contentsState = contentsState;
        this.headerState = headerState;
        this.footerState = footerState;
        this.progressState = progressState;
        this.bottomState = bottomState;
        this.highlightState = highlightState;
        this.zoomState = zoomState;
        this.fontState = fontState;
        this.listState = listState;
        this.pageState = pageState;
        this.brightnessState = brightnessState;
        this.chapterState = chapterState;
        this.pagerState = pagerState;
        this.menuState = menuState;
        this.loadingState = loadingState;
        this.selectionState = selectionState;
        this.titleState = titleState;
        this.searchState = searchState;
        this.bookmarkState = bookmarkState;
        this.highlightIndexState = highlightIndexState;
        this.pageIndexState = pageIndexState;
        this.animatedState = animatedState;
        this.scrollState = scrollState;
        this.isAnimatingState = isAnimatingState;
        this.placeholder = placeholder;
        this.extraAction = extraAction;
        this.auxState = auxState;
        this.lastState = lastState;
        this.lastState2 = lastState2;
        this.lastState3 = lastState3;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int num = (Integer) obj2;
        if (f1.ComposerShortNames.shouldExecute(composer, num & 1, (num & 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) {
                f1.t_2.e("com.example.android.feature.book.content.BookContents.<anonymous> (BookContentScreen.kt:1027)");
            }
            long containerColor = ContentColor.CONTAINER;
            // Each lambda is built with the composer and its own fixed integer key, and the three
            // keys differ.
            ComposableLambda contentLambda = n1.f_2.d(356999557, new BookContentsContent(this.selectedPage, this.isLoading, this.onEvent, this.scope, this.bookState, this.contentsState, this.headerState, this.footerState, this.progressState, this.bottomState, this.highlightState, this.zoomState, this.fontState, this.listState, this.pageState, this.brightnessState), composer);
            // QuranReadingContentSection receives only onEvent and the kind 2.
            ComposableLambda sectionLambda = n1.f_2.d(-109449199, new QuranReadingContentSection(this.onEvent, 2), composer);
            ComposableLambda detailLambda = n1.f_2.d(870125420, new BookContentLambda(this.chapterState, this.pagerState, this.isLoading, this.onEvent, this.scope, this.selectedPage, this.menuState, this.loadingState, this.selectionState, this.titleState, this.searchState, this.bookmarkState, this.highlightIndexState, this.pageIndexState, this.animatedState, this.scrollState, this.progressState, this.bottomState, this.highlightState, this.zoomState, this.fontState, this.listState, this.pageState, this.footerState, this.isAnimatingState, this.placeholder, this.extraAction, this.auxState, this.lastState, this.lastState2, this.lastState3, this.flagState), composer);
            // contentLambda, sectionLambda and detailLambda fill the third, fifth and last lambda
            // positions, and containerColor is the fourteenth argument. The trailing integers are
            // the same on every call.
            y0.b4_2.a(null, this.snackbarState, contentLambda, null, sectionLambda, null, 0, false, null, 0.0f, 0L, 0L, 0L, containerColor, 0L, detailLambda, composer, 24960, 12779520, 98281);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
