/*
 * One-argument callback that turns a toggle into an auto-scroll event for the screen's event
 * handler. The state it flips is the captured value, not the argument.
 */
package app.book.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends an {@link UpdateIsAutoScroll} event with the inverted auto-scroll setting.
 */
public final class AutoScrollToggleHandler implements Function1 {
    public final Function1 onEvent;

    public final boolean enabled;

    public AutoScrollToggleHandler(Function1 onEvent, boolean enabled) {
        this.onEvent = onEvent;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        // For example, with enabled true the event carries false, whatever the switch reports. A
        // null argument throws at the getClass check before any event is sent.
        UpdateIsAutoScroll event = new UpdateIsAutoScroll(!this.enabled);
        this.onEvent.invoke(event);
        return Unit.INSTANCE;
    }
}
