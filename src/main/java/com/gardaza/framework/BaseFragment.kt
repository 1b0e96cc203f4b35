package com.gardaza.framework

import androidx.fragment.app.Fragment

/**
 * Root of the app's fragments.
 */
open class BaseFragment : Fragment()
