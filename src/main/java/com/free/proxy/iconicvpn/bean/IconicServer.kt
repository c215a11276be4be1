/*
 * Immutable four-field record whose defaults allow construction with no arguments.
 */
package com.free.proxy.iconicvpn.bean

data class IconicServer(
    val covenant: Int = 0,
    val customInfo: String = "",
    val hardwareNum: String = "",
    val applyUsage: String = ""
)
