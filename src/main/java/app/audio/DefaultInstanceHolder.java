/*
 * A stateless class whose one shared instance is created when the class is initialized.
 */
package app.audio;

public final class DefaultInstanceHolder {

    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
