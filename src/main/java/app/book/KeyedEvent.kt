/*
 * Pairs a JumpEvent with an integer key, as built by ItemEmitter.
 */
package app.book

data class KeyedEvent(val key: Int, val event: JumpEvent)
