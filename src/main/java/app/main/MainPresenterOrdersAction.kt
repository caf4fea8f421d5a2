/*
 * On each call, looks up the fragment's presenter and calls onOrdersChanged on it.
 */
package app.main

internal class MainPresenterOrdersAction(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        MainFragment.presenterOf(fragment).onOrdersChanged()
    }
}
