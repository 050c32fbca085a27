/*
 * ViewState carrying one selected id; with no equals override it compares by identity.
 */
package app.content;

public final class SelectedState extends ViewState {
   public final int selectedId;

   public SelectedState(int id) {
      this.selectedId = id;
   }
}
