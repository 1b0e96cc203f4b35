package com.gardaza.manager.module.base

/**
 * Adds nothing to com.gardaza.framework.BaseFragment. App fragments extend this class.
 */
open class BaseFragment : com.gardaza.framework.BaseFragment() {

}
