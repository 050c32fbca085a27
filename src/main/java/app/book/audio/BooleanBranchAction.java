package app.book.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.content.ContentRef;

/**
 * `() -> Unit` action that branches on two captured flags: when both are set,
 * the provider's value goes to titleSizeCallback; otherwise it goes to
 * sizeCallback and, unless hidden is set, the negated enabled flag is passed
 * to enabledCallback.
 * It is a content's tap in the book contents list (PageListItem): the value is the content's
 * index, what the list's highlight holds (BookContentListComposable's Integer) and what the
 * player's playing index is compared with, so the playing content is the one at that index.
 */
public final class BooleanBranchAction implements Function0 {

    public final boolean showTitle;

    public final boolean compact;

    public final Function1 titleSizeCallback;

    public final ContentRef sizeProvider;

    public final Function1 sizeCallback;

    public final boolean hidden;

    public final Function1 enabledCallback;

    public final boolean enabled;

    /**
     * Parameter names do not match the fields they fill: title goes to hidden, hidden to enabled,
     * enabled to compact. The assignments below are what count.
     */
    public BooleanBranchAction(boolean flag, boolean enabled, Function1 titleCallback, ContentRef titleProvider, Function1 sizeCallback2, boolean title, Function1 enabledCallback2, boolean hidden) {
        this.showTitle = flag;
        this.compact = enabled;
        this.titleSizeCallback = titleCallback;
        this.sizeProvider = titleProvider;
        this.sizeCallback = sizeCallback2;
        this.hidden = title;
        this.enabledCallback = enabledCallback2;
        this.enabled = hidden;
    }

    @Override
    public final Object invoke() {
        // Both flags must be set for the title branch. In that case neither sizeCallback nor
        // enabledCallback runs.
        if (this.showTitle && this.compact) {
            this.titleSizeCallback.invoke(this.sizeProvider.getIndex());
            return Unit.INSTANCE;
        }
        this.sizeCallback.invoke(this.sizeProvider.getIndex());
        if (this.hidden) {
            return Unit.INSTANCE;
        }
        // The negation of the captured flag is passed, so a true enabled sends false.
        this.enabledCallback.invoke(Boolean.valueOf(!this.enabled));
        return Unit.INSTANCE;
    }
}
