package app.ui.callbacks

import android.content.res.Configuration
import vf.n0_2

/**
 * The component receives an n0_2 on attach and configuration changes until it is detached.
 */
interface ConfigAwareComponent {
    fun onAttach(scope: n0_2)
    fun onDetach()
    fun onConfigurationChanged(newConfig: Configuration)
}
