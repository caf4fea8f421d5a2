/*
 * Collects navigation events while the view lifecycle is at least the given state, cancels them
 * below it and restarts them on return.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class RepeatNavigationEventsBlock(
    private val fragment: Fragment,
    private val state: Lifecycle.State,
    private val settingsFragment: SettingsFragment
) {

    suspend operator fun invoke() {
        // The view lifecycle is used, so collection stops along with the view.
        val lifecycle =fragment.viewLifecycleOwner.lifecycle
        lifecycle.repeatOnLifecycle(state) {
            CollectNavigationEventsBlock(settingsFragment).invoke()
        }
    }

}
