/*
 * Empty class with one shared instance, exposed as DEFAULT.
 */
package app.registry;

public final class Factory {
    public static final Factory DEFAULT = new Factory();
}
