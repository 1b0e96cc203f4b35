package cn.garnezo.utils.extention

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Each helper has the receiver form and, for callers that pass the context first, a plain form
 * (its JVM name ends in Of, as both take the same arguments there).
 */
fun Context.toast(msg: String?) = Toast.makeText(this, msg ?: "", Toast.LENGTH_SHORT).show()

@JvmName("toastOf")
fun toast(context: Context, msg: String?) = context.toast(msg)

fun Context.dp2px(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Float): Float = context.dp2px(dp)

fun Context.sp2px(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

fun Activity.hideSoftKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideSoftKeyboardOf")
fun hideSoftKeyboard(activity: Activity) = activity.hideSoftKeyboard()

/**
 * Opens the dialer with the number filled in; the user still places the call.
 */
fun Context.dial(phone: String) =
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

@JvmName("dialOf")
fun dial(context: Context, phone: String) = context.dial(phone)

fun Context.sms(phone: String) =
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

@JvmName("smsOf")
fun sms(context: Context, phone: String) = context.sms(phone)

fun AppCompatActivity.addFragment(fragment: Fragment, @IdRes containerId: Int) =
    supportFragmentManager.beginTransaction().add(containerId, fragment).commit()

/**
 * Sends the app to the background by showing the launcher's home screen.
 */
fun Activity.launchHome() =
    startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

fun String.isValidUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()
