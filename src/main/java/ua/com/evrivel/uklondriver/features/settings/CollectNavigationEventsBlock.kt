/*
 * Suspends while collecting the fragment's view model events, each one handled by a
 * NavigationEventHandler.
 */
package ua.com.evrivel.uklondriver.features.settings

internal class CollectNavigationEventsBlock(
    private val fragment: SettingsFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.events.collect(NavigationEventHandler(fragment))
    }

}
