// Adapter: `yl.h_2` is kotlinx-serialization's JsonBuilder (the receiver of Json { ... }); the shrunk code
// sets `a`, its encodeDefaults, and `c`, its ignoreUnknownKeys.
package yl

import kotlinx.serialization.json.JsonBuilder

typealias h_2 = JsonBuilder

/** JsonBuilder.encodeDefaults */
var JsonBuilder.a: Boolean
    get() = encodeDefaults
    set(value) {
        encodeDefaults = value
    }

/** JsonBuilder.ignoreUnknownKeys */
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) {
        ignoreUnknownKeys = value
    }
