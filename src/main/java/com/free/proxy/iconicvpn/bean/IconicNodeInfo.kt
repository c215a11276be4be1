/*
 * Describes one node; every value has a default, and only iconicDelay is mutable, starting at
 * 10001.
 */
package com.free.proxy.iconicvpn.bean

data class IconicNodeInfo(
    val bearOut: String = "",
    val likelyNameEn: String = "",
    val siteIp: String = "",
    val isHonourable: Int = 0,
    val nodeTitle: Map<String, String> = emptyMap(),
    val laterPeriods: List<Any> = emptyList(),
    var iconicDelay: Int = 10001
)
