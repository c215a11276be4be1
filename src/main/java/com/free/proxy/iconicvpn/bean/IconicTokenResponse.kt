package com.free.proxy.iconicvpn.bean

/**
 * The decrypted token reply: state 200 carries the token in news, any other state the reason in
 * explanatoryNote.
 */
data class IconicTokenResponse(
    val state: Int = 0,
    val explanatoryNote: String = "",
    val news: IconicToken = IconicToken()
)
