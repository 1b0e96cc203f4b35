/*
 * Startup screen that waits 800 ms and then routes by login and agreement state. Logged-in users
 * go to MainActivity. Users who have agreed go to auth login, which is prepared early during
 * onCreate. Everyone else sees AgreementDialog: accepting sets up the app and then opens auth
 * login, and declining calls launchHome.
 */
package com.gardaza.manager.module.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.garnezo.utils.extention.launchHome
import com.gardaza.manager.R
import com.gardaza.manager.module.App
import com.gardaza.manager.module.MainActivity
import com.gardaza.manager.module.mine.BaseLoginActivity
import com.gardaza.manager.provider.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseLoginActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spalsh)
        if (UserManager.agreedAgreement) {
            initAuthLogin()
        }
        // Because the delay runs in lifecycleScope, navigation is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            delay(DELAY_TIME)
            launchAction()
        }
    }

    private val TAG = SplashActivity::class.java.simpleName
    private val DELAY_TIME: Long = 800

    private fun launchAction() {
        if (UserManager.isLogin()) {
            MainActivity.launch(this)
            // Finishing the splash keeps back navigation from returning to it.
            finish()
        } else if (UserManager.agreedAgreement) {
            launchAuthLogin()
        }else{
            AgreementDialog(this, {
                setupService()
            },{
                launchHome()
            }).show()
        }
    }

    /**
     * This repeats the early onCreate preparation for a user who has just agreed. It then waits
     * the same delay before opening auth login.
     */
    private fun setupService(){
       lifecycleScope.launch {
           App.instance.lazySetup()
           initAuthLogin()
           delay(DELAY_TIME)
           launchAuthLogin()
       }
    }

    companion object {

        fun launch(context: Context) {
            context.startActivity(Intent(context, SplashActivity::class.java).also {
                // The combined flags clear the existing task, so the splash becomes its only
                // activity.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }
}
