/*
 * Callback that calls BookSearchScreen.content again with twelve arguments captured at
 * construction plus two int words. When invoked with a Composer and a second value, it passes the
 * captured values through unchanged and supplies the composer in its place in the argument list.
 * Nothing is computed from the captured values; the instance only keeps them so the same call can
 * be repeated.
 */
package app.search.ui2;

import app.compose.SelectionCallback;

import screens.BookSearchScreen;

public final class IndexedInvoker implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 provider;
    public final SelectionCallback leftCallback;
    public final kotlin.jvm.functions.Function1 filter;
    public final kotlin.jvm.functions.Function1 formatter;
    public final kotlin.jvm.functions.Function0 fallback;
    public final kotlin.jvm.functions.Function2 action;
    public final kotlin.jvm.functions.Function2 secondAction;
    public final c8.b_2 source;
    public final SelectionCallback rightCallback;
    public final kotlin.jvm.functions.Function1 transform;
    public final NewBookSearchUiState config;
    public final kotlin.jvm.functions.Function1 mapper;
    public final int flags;
    public final int extra;

    /**
     * Parameter order matches the argument order of BookSearchScreen.content, and invoke relies on
     * that order; the order in which the fields are declared does not matter.
     */
    public IndexedInvoker(NewBookSearchUiState config, c8.b_2 source, kotlin.jvm.functions.Function0 provider, SelectionCallback leftCallback, kotlin.jvm.functions.Function0 fallback, kotlin.jvm.functions.Function1 mapper, kotlin.jvm.functions.Function1 transform, kotlin.jvm.functions.Function1 filter, kotlin.jvm.functions.Function1 formatter, kotlin.jvm.functions.Function2 action, SelectionCallback rightCallback, kotlin.jvm.functions.Function2 secondAction, int flags, int extra) {
        this.config = config;
        this.source = source;
        this.provider = provider;
        this.leftCallback = leftCallback;
        this.fallback = fallback;
        this.mapper = mapper;
        this.transform = transform;
        this.filter = filter;
        this.formatter = formatter;
        this.action = action;
        this.rightCallback = rightCallback;
        this.secondAction = secondAction;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Calling getClass on a null changed throws NullPointerException before content runs.
        changed.getClass();
        // flags is ORed with 1 before f1.z_2.G, so bit 0 is always set in what is passed: flags 6
        // becomes 7, and 7 stays 7. extra is passed to G as it is.
        BookSearchScreen.content(this.config, this.source, this.provider, this.leftCallback, this.fallback, this.mapper, this.transform, this.filter, this.formatter, this.action, this.rightCallback, this.secondAction, (androidx.compose.runtime.Composer) composer, f1.z_2.G(this.flags | 1), f1.z_2.G(this.extra));
        // Returns fk.z_2.a whatever content did.
        return fk.z_2.a;
    }
}
