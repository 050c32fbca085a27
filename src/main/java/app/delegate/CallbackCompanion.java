/*
 * Holds the single shared instance that CallbackHost exposes as its Companion constant.
 */
package app.delegate;

public final class CallbackCompanion {

    public static final CallbackCompanion INSTANCE = new CallbackCompanion();
}
