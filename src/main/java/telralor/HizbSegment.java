/*
 * Marks the hizb reading unit with one fixed title; equality compares titles, and the count of 120
 * appears only in hashCode and toString.
 */
package telralor;


public final class HizbSegment extends ReadingSegment {
    public final String title;

    public HizbSegment() {
        this.title = "\u062d\u0632\u0628";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HizbSegment)) {
            return false;
        }
        HizbSegment hizbSegment = (HizbSegment) other;
        return this.title.equals(hizbSegment.title);
    }

    @Override
    public final int hashCode() {
        // Every instance has the same title, so all instances are equal and hash alike.
        return (this.title.hashCode() * 31) + 120;
    }

    @Override
    public final String toString() {
        return "Hizb(title=" + this.title + ", count=120)";
    }
}
