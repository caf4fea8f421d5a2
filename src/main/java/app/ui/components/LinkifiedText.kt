/*
 * Runs Android Linkify on a string and returns the detected URL spans as LinkInfo values. The
 * SpannableString subclass records every setSpan and removeSpan call in its own list, so
 * collectLinks can read each URLSpan's url and range once Linkify finishes.
 */
package app.ui.components

import android.os.Build
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify

class LinkifiedText(source: CharSequence) : SpannableString(source) {

    private inner class SpanRange(
        val what: Any?,
        val start: Int,
        val end: Int
    )

    private val spans = mutableListOf<SpanRange>()

    private fun collectLinks() = spans
        .filter { it.what is URLSpan }
        .map { (it.what as URLSpan).url to (it.start to it.end) }
        .map { LinkInfo(it.first, it.second.first, it.second.second) }

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        // Drops every recorded entry equal to the removed object, so removed spans are never
        // reported.
        spans.removeAll { it.what == what }
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(what, start, end, flags)
        spans.add(SpanRange(what, start, end))
    }

    companion object {
        fun linkify(text: String, linkifyMask: Int): List<LinkInfo> {
            val linksCopy = LinkifiedText(text)
            // On API 29 and above, Linkify is given a factory that builds each span as a plain
            // URLSpan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Linkify.addLinks(linksCopy, linkifyMask) { str ->
                    createUrlSpan(str)
                }
            } else {
                Linkify.addLinks(linksCopy, linkifyMask)
            }
            return linksCopy.collectLinks()
        }

        private fun createUrlSpan(str: String): URLSpan {
            return URLSpan(str)
        }
    }

}
