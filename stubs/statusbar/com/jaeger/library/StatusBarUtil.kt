// A small stand-in for StatusBarUtil (com.jaeger.library), written from the app's calls:
// setLightMode(Activity) (dark icons on a light bar), setDarkMode(Activity) (light icons) and
// setTransparentForImageViewInFragment(Activity, View?) (a transparent status bar the content is
// drawn under; a given view is padded down by the bar's height). They set the window's status bar
// colour and system UI flags.
package com.jaeger.library

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

@Suppress("DEPRECATION")
object StatusBarUtil {

    @JvmStatic
    fun setLightMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun setDarkMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    @JvmStatic
    fun setTransparentForImageViewInFragment(activity: Activity, needOffsetView: View?) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The app passes null; a given view gets the bar's height added to its top padding.
        if (needOffsetView != null) {
            needOffsetView.setPadding(
                needOffsetView.paddingLeft,
                needOffsetView.paddingTop + statusBarHeight(activity),
                needOffsetView.paddingRight,
                needOffsetView.paddingBottom
            )
        }
    }

    private fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
