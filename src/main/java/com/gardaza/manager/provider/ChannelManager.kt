/*
 * Reads the Walle channel data from the installed APK and returns its extra map, or an empty map
 * when none is found.
 */
package com.gardaza.manager.provider

import android.content.Context
import com.meituan.android.walle.WalleChannelReader

object ChannelManager {

    fun getChannelInfo(context: Context): Map<String, String> {
        return WalleChannelReader.getChannelInfo(context)?.extraInfo ?: mutableMapOf<String, String>()
    }
}
