/*
 * Memberless marker annotation; default class retention keeps it from runtime reflection.
 */
package markers;

public @interface ReplayApi {
}
