package app.quran.range;

/**
 * Where the shortcut sheet sends the reader once a choice is confirmed (NavigateToSurah: a surah and
 * a verse in it); the sheet's state holds none until then.
 */
public abstract class NavigationEvent {
}
