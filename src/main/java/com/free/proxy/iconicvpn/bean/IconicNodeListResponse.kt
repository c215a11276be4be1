/*
 * Holds an Int, a String and an IconicNodeInfo list, all defaulted.
 */
package com.free.proxy.iconicvpn.bean

data class IconicNodeListResponse(
    val turnBack: Int = 0,
    val exegesis: String = "",
    val data: List<IconicNodeInfo> = emptyList()
)
