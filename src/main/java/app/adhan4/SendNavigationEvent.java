/*
 * Action value holding a page index and the previous page index, compared field by field.
 */
package app.adhan4;

import android.support.v4.media.SharedUtils;

public final class SendNavigationEvent extends AdhanAction {
    public final int page;
    public final int previousPage;

    public SendNavigationEvent(int page, int previousPage) {
        this.page = page;
        this.previousPage = previousPage;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendNavigationEvent)) {
            return false;
        }
        SendNavigationEvent sendNavigationEvent = (SendNavigationEvent) obj;
        return this.page == sendNavigationEvent.page && this.previousPage == sendNavigationEvent.previousPage;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes 31 times page plus previousPage, so order matters: page 2 from 1 gives 63,
        // while page 1 from 2 gives 33.
        return (this.page * 31) + this.previousPage;
    }

    @Override // java.lang.Object
    public final String toString() {
        int currentPage = this.page;
        return SharedUtils.buildStringWithInts(currentPage, this.previousPage, "SendNavigationEvent(page=", ", previousPage=", ")");
    }
}
