// A small stand-in for ImagePicker's PickerUiConfig, written from the app's calls: the picker's colours
// and the provider of its custom views. The stand-in shows no picker screen: only the preview uses the provider.
package com.ypx.imagepicker.views

import android.graphics.Color

class PickerUiConfig {
    var isShowStatusBar = false
    var themeColor = Color.GREEN
    var statusBarColor = Color.WHITE
    var pickerBackgroundColor = Color.WHITE
    var folderListOpenDirection = 0
    var folderListOpenMaxMargin = 0
    var pickerUiProvider = PickerUiProvider()
}
