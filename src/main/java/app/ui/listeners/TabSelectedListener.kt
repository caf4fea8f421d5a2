/*
 * Adapts a lambda to Material's tab listener so that only selections reach it, while reselect and
 * unselect events are dropped.
 */
package app.ui.listeners

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab

/**
 * Forwards tab selection events to the given callback.
 */
class TabSelectedListener(
    private val onTabSelected: (Tab?) -> Unit
) : OnTabSelectedListener {

    override fun onTabReselected(tab: Tab?) {}
    override fun onTabUnselected(tab: Tab?) {}
    override fun onTabSelected(tab: Tab?) {
        // The tab is passed through as received, so the callback must handle null.
        onTabSelected.invoke(tab)
    }
}
