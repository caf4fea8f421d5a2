package app.ui.callbacks

import android.content.res.Configuration
import kotlinx.coroutines.CoroutineScope

/**
 * The component receives a CoroutineScope on attach and configuration changes until it is detached.
 */
interface ConfigAwareComponent {
    fun onAttach(scope: CoroutineScope)
    fun onDetach()
    fun onConfigurationChanged(newConfig: Configuration)
}
