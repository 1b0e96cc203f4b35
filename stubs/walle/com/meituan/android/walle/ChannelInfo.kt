// A small stand-in for Walle's ChannelInfo (com.meituan.android.walle), written from the app's
// call in ChannelManager: getChannelInfo(context)?.extraInfo.
package com.meituan.android.walle

class ChannelInfo(val channel: String?, val extraInfo: Map<String, String>?)
