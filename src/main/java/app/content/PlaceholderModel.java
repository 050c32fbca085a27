/*
 * Final class with no fields or methods; it holds no state.
 */
package app.content;

public final class PlaceholderModel {
}
