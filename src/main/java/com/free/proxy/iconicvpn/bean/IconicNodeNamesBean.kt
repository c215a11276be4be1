/*
 * Nine string fields, each empty by default; in is backquoted because it is a Kotlin keyword.
 */
package com.free.proxy.iconicvpn.bean

data class IconicNodeNamesBean(
    val pt: String = "",
    val en: String = "",
    val cn: String = "",
    val fr: String = "",
    val es: String = "",
    val sa: String = "",
    val `in`: String = "",
    val id: String = "",
    val ir: String = ""
)
