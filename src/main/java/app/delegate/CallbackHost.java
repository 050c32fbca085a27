/*
 * Interface whose only member is the shared CallbackCompanion instance, exposed as Companion.
 */
package app.delegate;

public interface CallbackHost {

    CallbackCompanion Companion = CallbackCompanion.INSTANCE;
}
