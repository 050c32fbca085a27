/*
 * Data-free ViewState exposed through one shared static instance.
 */
package app.content;

public final class NoneState extends ViewState {
   public static final NoneState instance = new NoneState();
}
