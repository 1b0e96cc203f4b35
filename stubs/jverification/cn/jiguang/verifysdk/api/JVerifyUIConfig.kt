// A small stand-in for JVerification's JVerifyUIConfig (cn.jiguang.verifysdk.api), written from
// the app's chained Builder calls in BaseLoginActivity.customAuthUI. The builder keeps every
// setting by name and each custom view with its finish flag and click callback; build() hands
// them on in the config. There is no auth page here to draw them.
package cn.jiguang.verifysdk.api

import android.view.View

class JVerifyUIConfig private constructor(
    val settings: Map<String, Any?>,
    val customViews: List<CustomView>
) {

    class CustomView(val view: View, val finishFlag: Boolean, val callback: JVerifyUIClickCallback?)

    class Builder {
        private val settings = linkedMapOf<String, Any?>()
        private val customViews = mutableListOf<CustomView>()

        private fun set(name: String, value: Any?): Builder {
            settings[name] = value
            return this
        }

        fun setAuthBGImgPath(path: String) = set("authBGImgPath", path)
        fun setStatusBarTransparent(transparent: Boolean) = set("statusBarTransparent", transparent)
        fun setStatusBarDarkMode(dark: Boolean) = set("statusBarDarkMode", dark)
        fun setNavHidden(hidden: Boolean) = set("navHidden", hidden)
        fun setLogoHidden(hidden: Boolean) = set("logoHidden", hidden)

        /**
         * The view, flag and callback are only recorded in customViews: with no auth page, the
         * view is never shown, the callback never fires and finishFlag closes nothing. The library
         * instead puts the view on its auth page and, when finishFlag is true, closes that page on
         * a click.
         */
        fun addCustomView(view: View, finishFlag: Boolean, callback: JVerifyUIClickCallback?): Builder {
            customViews.add(CustomView(view, finishFlag, callback))
            return this
        }

        fun setNumberColor(color: Int) = set("numberColor", color)
        fun setNumberSize(size: Int) = set("numberSize", size)
        fun setNumberTextBold(bold: Boolean) = set("numberTextBold", bold)
        fun setSloganOffsetY(offsetY: Int) = set("sloganOffsetY", offsetY)
        fun setSloganTextSize(size: Int) = set("sloganTextSize", size)
        fun setLogBtnOffsetY(offsetY: Int) = set("logBtnOffsetY", offsetY)
        fun setLogBtnText(text: String) = set("logBtnText", text)
        fun setLogBtnTextSize(size: Int) = set("logBtnTextSize", size)
        fun setLogBtnTextColor(color: Int) = set("logBtnTextColor", color)
        fun setLogBtnHeight(height: Int) = set("logBtnHeight", height)
        fun setLogBtnWidth(width: Int) = set("logBtnWidth", width)
        fun setLogBtnImgPath(path: String) = set("logBtnImgPath", path)
        fun setUncheckedImgPath(path: String) = set("uncheckedImgPath", path)
        fun setCheckedImgPath(path: String) = set("checkedImgPath", path)
        fun setPrivacyState(checked: Boolean) = set("privacyState", checked)
        fun setPrivacyCheckboxSize(size: Int) = set("privacyCheckboxSize", size)
        fun setPrivacyCheckboxInCenter(inCenter: Boolean) = set("privacyCheckboxInCenter", inCenter)
        fun setAppPrivacyOne(name: String, url: String) = set("appPrivacyOne", name to url)
        fun setAppPrivacyTwo(name: String, url: String) = set("appPrivacyTwo", name to url)
        fun setAppPrivacyColor(baseColor: Int, linkColor: Int) = set("appPrivacyColor", baseColor to linkColor)
        fun setPrivacyTextSize(size: Int) = set("privacyTextSize", size)
        fun setPrivacyWithBookTitleMark(mark: Boolean) = set("privacyWithBookTitleMark", mark)
        fun setPrivacyStatusBarTransparent(transparent: Boolean) = set("privacyStatusBarTransparent", transparent)
        fun setPrivacyStatusBarDarkMode(dark: Boolean) = set("privacyStatusBarDarkMode", dark)
        fun setPrivacyNavColor(color: Int) = set("privacyNavColor", color)
        fun setPrivacyNavTitleTextColor(color: Int) = set("privacyNavTitleTextColor", color)
        fun setPrivacyNavReturnBtnPath(path: String) = set("privacyNavReturnBtnPath", path)
        fun setPrivacyOffsetY(offsetY: Int) = set("privacyOffsetY", offsetY)

        fun build(): JVerifyUIConfig = JVerifyUIConfig(settings.toMap(), customViews.toList())
    }
}
