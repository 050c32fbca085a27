/*
 * Serializable home-menu switches for four entries, each paired with a URL string field.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.Serializable

/**
 * Defaults let JSON without a key decode to false or an empty string.
 */
@Serializable
data class MenuItemHome(
    val telralorQuran:Boolean = false,
    val ramedanYar:Boolean = false,
    val ziyarat:Boolean = false,
    val store:Boolean = false,

    val telralorQuranUrl:String = "",
    val ramedanYarUrl:String = "",
    val ziyaratUrl:String = "",
    val storeUrl:String = ""

)
