/*
 * Closes the host activity; requireActivity throws if the fragment is detached.
 */
package ua.com.evrivel.uklondriver.features.settings

internal class FinishActivityAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
