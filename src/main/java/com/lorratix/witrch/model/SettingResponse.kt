/*
 * Immutable, value-compared holder of nine non-null strings, including banner and interstitial
 * ids, privacy, subscribe and version.
 */
package com.lorratix.witrch.model

data class SettingResponse(
    val fbBanner: String,
    val fbInterstial: String,
    val banner: String,
    val interstial: String,
    val joinTelegram: String,
    val native: String,
    val privacy: String,
    val subscribe: String,
    val version: String
)
