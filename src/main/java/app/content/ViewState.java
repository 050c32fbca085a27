/*
 * Abstract, member-less base of NoneState, SelectedState and ContentStates.
 */
package app.content;

public abstract class ViewState {
}
