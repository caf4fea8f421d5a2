// Stand-in for AppsFlyer's optional licence-verification module (com.appsflyer.lvl), which no registry
// serves and which the AppsFlyer SDK links to. It asks the app store's licence server, which can't be
// had here: every check is refused, so the SDK goes on as it does when the licence can't be verified.
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {

    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener) {
        listener.onLvlFailure(Exception("No licence server for nonce $nonce (${context.packageName})"))
    }

    @Suppress("ClassName")
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)
        fun onLvlFailure(exception: Exception)
    }
}
