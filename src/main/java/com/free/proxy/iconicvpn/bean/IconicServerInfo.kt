/*
 * Immutable record of one entry's properties, with every field defaulted so any constructor
 * argument can be omitted.
 */
package com.free.proxy.iconicvpn.bean

/**
 * Because this is a data class, equality and copy() cover all 21 properties, including
 * iconicSelected, so two entries that differ only in selection compare unequal.
 */
data class IconicServerInfo(
    val iconicId: String = "",
    val iconicEnNodeName: String = "",
    val iconicEnSimpleName: String = "",
    val iconicNodeIcon: String = "",
    val iconicEsNodeName: String = "",
    val iconicSaNodeName: String = "",
    val iconicPtNodeName: String = "",
    val iconicFrNodeName: String = "",
    val iconicIsParent: Int = 0,
    val iconicWgLink: String = "",
    val iconicParentId: String = "",
    val iconicCnNodeName: String = "",
    val iconicNodeIp: String = "",
    val iconicLink: String = "",
    val iconicSort: Int = 0,
    val iconicIsVip: Int = 0,
    val iconicServerId: String = "",
    val iconicDelay: Int = 10001,
    val iconicSelected: Boolean = false,
    val iconicAgreement: Int = 0,
    val iconicNodeNames: IconicNodeNamesBean = IconicNodeNamesBean()
)
