package com.selvarix.jmttly.base

/**
 * The type of the layouts' m variable; the screens keep no state in it.
 */
open class BaseViewModel
