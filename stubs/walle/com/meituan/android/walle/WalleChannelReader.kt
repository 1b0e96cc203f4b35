// A small stand-in for Walle's WalleChannelReader (com.meituan.android.walle), written from the
// app's call in ChannelManager: getChannelInfo(Context): ChannelInfo?. Walle reads a channel that
// its packaging step writes into the APK. This build has no such step, so no APK carries channel
// info: getChannelInfo returns null (also when there is no APK at sourceDir, as under Robolectric),
// and the app then sends an empty channel map.
package com.meituan.android.walle

import android.content.Context

object WalleChannelReader {

    @JvmStatic
    fun getChannelInfo(context: Context): ChannelInfo? = null
}
