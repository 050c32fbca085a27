package android.support.v4.media.session

/** The book search's session, as the search view model holds it; the view model calls nothing on it yet. */
class SearchSession
