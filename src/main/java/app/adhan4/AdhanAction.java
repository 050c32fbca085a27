/*
 * Empty base type for the action values that are passed to onAction callbacks.
 */
package app.adhan4;

public abstract class AdhanAction {
}
