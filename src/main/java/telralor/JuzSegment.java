/*
 * Marks the juz reading unit with one fixed title; equality compares titles, and the count of 30
 * appears only in hashCode and toString.
 */
package telralor;


public final class JuzSegment extends ReadingSegment {
    public final String title;

    public JuzSegment() {
        this.title = "\u062c\u0632\u0621";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JuzSegment)) {
            return false;
        }
        JuzSegment juzSegment = (JuzSegment) other;
        return this.title.equals(juzSegment.title);
    }

    @Override
    public final int hashCode() {
        // Every instance has the same title, so all instances are equal and hash alike.
        return (this.title.hashCode() * 31) + 30;
    }

    @Override
    public final String toString() {
        return "Juz(title=" + this.title + ", count=30)";
    }
}
