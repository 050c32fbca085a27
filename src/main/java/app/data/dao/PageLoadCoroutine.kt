/*
 * Suspends while forwarding both numbers, unchanged, to resolveSlot, and returns its result.
 */
package app.data.dao

import app.adhan.resolveSlot

suspend fun RecitationState.pageLoad(first: Int, second: Int) = this.resolveSlot(first, second)
