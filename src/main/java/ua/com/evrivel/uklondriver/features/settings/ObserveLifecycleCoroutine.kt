/*
 * Shows or hides the fragment's progress indicator to follow the view model's `loading` flow. The
 * flow is collected only while the fragment's view lifecycle is at least `state`. `invoke`
 * suspends until that lifecycle is destroyed, so it must run in its own coroutine.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ObserveLifecycleCoroutine(
    private val fragment: Fragment,
    private val state: Lifecycle.State,
    private val settingsFragment: SettingsFragment
) {

    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            settingsFragment.viewModel.loading.collect {
                if (it) settingsFragment.showProgress() else settingsFragment.hideProgress()
            }
        }
    }
}
