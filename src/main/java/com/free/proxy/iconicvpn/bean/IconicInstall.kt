package com.free.proxy.iconicvpn.bean

/**
 * The install report's reply.
 */
data class IconicInstall(
    val installId: String = "",
    val machineKey: String = ""
)
