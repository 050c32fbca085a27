/*
 * Declares an abstract class with no members, adding no state or behaviour.
 */
package telralor;

public abstract class StateBase {}
