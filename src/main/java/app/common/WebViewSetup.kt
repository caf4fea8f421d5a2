/*
 * Applies one fixed set of WebView settings: images and JavaScript on, popup windows allowed, a
 * themed background, overlay scrollbars, long-press swallowed, and cached data and form data
 * wiped. configure keeps no state, so it can be called on each new WebView.
 */
package app.common

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import app.mocklocation.ColorRes2

/**
 * Configuration for WebView.
 */
class WebViewSetup {

    /**
     * Configures WebView with application-specific settings.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configure(webView: WebView) {
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
        webView.setBackgroundColor(ContextCompat.getColor(webView.context, ColorRes2.webViewBackground))
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        webView.setOnLongClickListener {
            true
        }
        // Passing true also deletes the disk cache files, not only the in-memory cache.
        webView.clearCache(true)
        webView.clearFormData()
    }
}
