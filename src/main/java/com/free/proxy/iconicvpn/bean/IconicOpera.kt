/*
 * Holds two strings, both empty unless passed to the constructor.
 */
package com.free.proxy.iconicvpn.bean

data class IconicOpera(
    val encoded: String = "",
    val journalType: String = ""
)
