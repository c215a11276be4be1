package com.free.proxy.iconicvpn.base

import app.base.BaseBindingActivity

/** The pages' name for the app's base activity. */
typealias IconicBaseActivity<VB> = BaseBindingActivity<VB>
