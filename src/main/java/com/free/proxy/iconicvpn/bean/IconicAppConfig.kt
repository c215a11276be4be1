package com.free.proxy.iconicvpn.bean

/**
 * The app config: contraptionAllowList and weakenCommonwealth are comma-separated lists of device
 * models and of blocked country codes.
 */
data class IconicAppConfig(
    val autoDivideMinute: Int = 0,
    val contraptionAllowList: String = "",
    val weakenCommonwealth: String = ""
)
