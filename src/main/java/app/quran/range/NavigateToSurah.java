/*
 * A navigation event that names a surah and a verse number. Two events with the same pair compare
 * equal and hash alike.
 */
package app.quran.range;

public final class NavigateToSurah extends NavigationEvent {
    public final int surahId;
    public final int ayeh;

    public NavigateToSurah(int surahId, int ayeh) {
        this.surahId = surahId;
        this.ayeh = ayeh;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToSurah)) {
            return false;
        }

        NavigateToSurah that = (NavigateToSurah) other;
        if (this.surahId != that.surahId) {
            return false;
        }
        return this.ayeh == that.ayeh;
    }

    @Override
    public int hashCode() {
        // Equal pairs always give equal hashes. For surahId 2 and ayeh 7 the hash is 2*31+7 = 69.
        return (this.surahId * 31) + this.ayeh;
    }

    @Override
    public String toString() {
        return "NavigateToSurah(surahId=" + this.surahId + ", ayeh=" + this.ayeh + ")";
    }
}
