/*
 * Two distinct shared instances, dismissed and cancelled; with no equals override they are told
 * apart by identity.
 */
package app.di;

public final class UpdateDialogDismissed extends DialogEvent {
   public static final UpdateDialogDismissed cancelled;
   public static final UpdateDialogDismissed dismissed;

   static {
      UpdateDialogDismissed first = new UpdateDialogDismissed();
      dismissed = first;
      cancelled = new UpdateDialogDismissed();
   }
}
