/*
 * Keeps one TextView per page for the adapter's whole life. bind writes into those views, and
 * instantiateItem wraps the page's TextView in a new ScrollView that it adds to the pager.
 * destroyItem later removes that wrapper.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.debug.DebugLog

/**
 * Two pages for one HTTP log: the request (method, headers, body) and the response (code,
 * headers, body). Until bind is called both pages are empty.
 */
class DebugLogAdapter(private val context: Context) : PagerAdapter() {

    private val pages = listOf(TextView(context), TextView(context))
    private val titles = listOf("Request", "Response")

    fun bind(debugLog: DebugLog) {
        // Logs of any other communication type return here, so the pages keep whatever text they
        // already held.
        val http = debugLog.communicationType as? DebugLog.CommunicationType.HttpCommunication ?: return
        pages[0].text = "${http.requestMethod}\n\n${http.requestHeaders}\n\n${http.requestBody}"
        pages[1].text = "${http.code}\n\n${http.responseHeaders}\n\n${http.responseBody}"
    }

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A view can have only one parent, so the TextView is first detached from the ScrollView
        // made by an earlier instantiateItem call.
        val page = ScrollView(context).apply {
            (pages[position].parent as? ViewGroup)?.removeView(pages[position])
            addView(pages[position])
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
