/*
 * Immutable three-field record; every field has a default, so no-argument construction works.
 */
package com.free.proxy.iconicvpn.bean

data class IconicToken(
    val ciphertext: String = "",
    val noAvailTime: Long = 0L,
    val dishOutMold: String = ""
)
