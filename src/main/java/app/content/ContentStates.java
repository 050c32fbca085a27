package app.content;

public final class ContentStates extends ViewState {
   /**
    * Three distinct states with no fields, compared by identity.
    */
   public static final ContentStates first = new ContentStates();
   public static final ContentStates second = new ContentStates();
   public static final ContentStates third = new ContentStates();
   /** The names the adhan pickers' state refresh (adhan.ui.AdhanStateRefresher) gives them, as ChapterAvailability uses them: a failed download, a queued one, one not downloaded. */
   public static final ContentStates Failed = first;
   public static final ContentStates Queued = second;
   public static final ContentStates None = third;
}
