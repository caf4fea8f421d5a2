/*
 * A property reference to PagerState.currentPage, bound to one receiver.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.PropertyReference0Impl

@Suppress("UsePropertyAccessSyntax")
internal class PagerCurrentPageReference(receiver: Any?) :
    PropertyReference0Impl(
        receiver,
        PagerState::class.java,
        "currentPage",
        "getCurrentPage()I",
        0,
    ) {
    /**
     * get casts the receiver to PagerState, so any other receiver throws ClassCastException.
     */
    override fun get(): Any? = (receiver as PagerState).currentPage
}
