/*
 * Suspends while passing value straight to collectGroups, and returns whatever that produces.
 */
package app.data.dao

import app.adhan.collectGroups

suspend fun RecitationState.pageSync(value: Int) = this.collectGroups(value)
