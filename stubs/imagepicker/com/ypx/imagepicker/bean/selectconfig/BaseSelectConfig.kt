// A small stand-in for ImagePicker's select config, written from the app's calls: the settings a
// multi-pick was started with.
package com.ypx.imagepicker.bean.selectconfig

import com.ypx.imagepicker.bean.MimeType

open class BaseSelectConfig {
    var maxCount = 9
    var columnCount = 4
    var mimeTypes: Set<MimeType> = MimeType.values().toSet()
    var selectMode = 1
    var isShowCamera = false
    var isShowCameraOnlyInAllMediaSet = false
    var isPreview = true
    var isOriginal = false
    var isDefaultOriginal = false
    var isPreviewVideo = false
    var isVideoSinglePick = false
    var isSinglePickWithAutoComplete = false
    var isSinglePickImageOrVideoType = false
    var maxVideoDuration = 0L
    var minVideoDuration = 0L
    var isSingleCropCutNeedTop = false
    var lastImageList: ArrayList<String> = ArrayList()
    var shieldList: ArrayList<String> = ArrayList()
}
