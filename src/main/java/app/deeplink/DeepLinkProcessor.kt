/*
 * Entry points for routing links, with setCallback supplying the navigator.
 */
package app.deeplink

import android.content.Intent

interface DeepLinkProcessor {
    fun handleIntent(intent: Intent?)
    fun handleDeepLink(deepLinkUrl: String)
    fun setCallback(callback: DeepLinkNavigator)
}
