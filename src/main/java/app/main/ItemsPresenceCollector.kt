/*
 * Turns each result holding an item collection into a presence flag on the current view.
 */
package app.main

import kotlinx.coroutines.flow.FlowCollector

internal class ItemsPresenceCollector(
    private val presenter: MainPresenter
) : FlowCollector<Result<Collection<*>?>> {
    override suspend fun emit(value: Result<Collection<*>?>) {
        // A failed result leaves the view unchanged, while a null or empty collection counts as no
        // items.
        if (!value.isSuccess) return
        val items = value.getOrNull()
        presenter.currentView.setItemsPresence(items?.isNotEmpty() == true)
    }
}
