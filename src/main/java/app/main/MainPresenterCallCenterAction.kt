/*
 * Action that looks up the fragment's presenter on each call and triggers onCallCenterClicked.
 */
package app.main

internal class MainPresenterCallCenterAction(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        MainFragment.presenterOf(fragment).onCallCenterClicked()
    }
}
