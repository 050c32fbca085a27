@file:JvmName("StringHelpers")
@file:JvmMultifileClass

package app.platform

import app.config.TitledItem

/**
 * The subtitle is inserted as is, with no URL encoding.
 */
fun TitledItem.buildShareUrl(): String = "https://mainsite.example/v/$subtitle"
