package app.search.ui2;

import app.compose.SelectionCallback;

import screens.BookSearchScreen;

/**
 * Compose restart lambda for the search content. It holds every argument so the call can be
 * replayed with the same inputs.
 */
public final class IndexedInvoker implements uk.e_2 {

    public final uk.a_2 provider;
    public final SelectionCallback leftCallback;
    public final uk.c_2 filter;
    public final uk.c_2 formatter;
    public final uk.a_2 fallback;
    public final uk.e_2 action;
    public final uk.e_2 secondAction;
    public final c8.b_2 source;
    public final SelectionCallback rightCallback;
    public final uk.c_2 transform;
    public final NewBookSearchUiState config;
    public final uk.c_2 mapper;
    public final int flags;
    public final int extra;

    public IndexedInvoker(NewBookSearchUiState config, c8.b_2 source, uk.a_2 provider, SelectionCallback leftCallback, uk.a_2 fallback, uk.c_2 mapper, uk.c_2 transform, uk.c_2 filter, uk.c_2 formatter, uk.e_2 action, SelectionCallback rightCallback, uk.e_2 secondAction, int flags, int extra) {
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
        changed.getClass();
        // The first value has its lowest bit set by OR with 1, which forces recomposition. The
        // second is passed through as given. The argument order must match the content signature
        // exactly.
        BookSearchScreen.content(this.config, this.source, this.provider, this.leftCallback, this.fallback, this.mapper, this.transform, this.filter, this.formatter, this.action, this.rightCallback, this.secondAction, (f1.r_2) composer, f1.z_2.G(this.flags | 1), f1.z_2.G(this.extra));
        return fk.z_2.a;
    }
}
