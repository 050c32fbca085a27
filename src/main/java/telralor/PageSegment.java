/*
 * Marks the page reading unit with one fixed title; equality compares titles, and the count of 604
 * appears only in hashCode and toString.
 */
package telralor;


public final class PageSegment extends ReadingSegment {
    public final String title;

    public PageSegment() {
        this.title = "\u0635\u0641\u062d\u0647";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageSegment)) {
            return false;
        }
        PageSegment pageSegment = (PageSegment) other;
        return this.title.equals(pageSegment.title);
    }

    @Override
    public final int hashCode() {
        // Every instance has the same title, so all instances are equal and hash alike.
        return (this.title.hashCode() * 31) + 604;
    }

    @Override
    public final String toString() {
        return "Page(title=" + this.title + ", count=604)";
    }
}
