/*
 * Checks ScreenNameResolver.resolveScreenName on route strings. Arguments in braces and the query
 * are removed, and what remains decides the reported name.
 */
package app.di

import org.junit.Assert.assertEquals
import org.junit.Test

/** The screen names that navigation reports: a route's fixed segments, joined, or its custom name. */
class ScreenNameResolverTest {

    @Test
    fun routesGiveTheirFixedSegments() {
        // Arguments in braces and the query are dropped.
        assertEquals("theme-detail", ScreenNameResolver.resolveScreenName("theme-detail/{item-id}"))
        // Three fixed segments are joined with underscores.
        assertEquals("setting_qiraat_muezzin", ScreenNameResolver.resolveScreenName("setting/qiraat/muezzin?adhanType={adhanType}"))
        // The wizard has a name of its own, and a route with no fixed segment is unknown.
        assertEquals("azango_ofogh", ScreenNameResolver.resolveScreenName("wizard"))
        // Once the argument and the query are removed, no fixed segment is left.
        assertEquals("unknown", ScreenNameResolver.resolveScreenName("{id}?x=1"))
    }
}
