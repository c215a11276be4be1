/*
 * Holds ten string fields, each defaulting to empty, so an instance can be built with no
 * arguments.
 */
package com.free.proxy.iconicvpn.bean

data class IconicIp(
    val state: String = "",
    val nationalityCode: String = "",
    val abad: String = "",
    val locationIp: String = "",
    val elevation: String = "",
    val rightSides: String = "",
    val eraTime: String = "",
    val canon: String = "",
    val drylandCode: String = "",
    val mailNum: String = ""
)
