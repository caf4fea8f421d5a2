/*
 * Contract for a panel that can be shown, takes a close listener and handles configuration
 * changes.
 */
package orderpanel

import android.content.res.Configuration

interface PanelLifecycle {
    fun show()
    fun setCloseListener(listener: () -> Unit)
    fun onConfigurationChanged(configuration: Configuration)
}
