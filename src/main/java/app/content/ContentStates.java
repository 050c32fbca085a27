package app.content;

public final class ContentStates extends ViewState {
   /**
    * Three distinct states with no fields, compared by identity.
    */
   public static final ContentStates first = new ContentStates();
   public static final ContentStates second = new ContentStates();
   public static final ContentStates third = new ContentStates();
}
