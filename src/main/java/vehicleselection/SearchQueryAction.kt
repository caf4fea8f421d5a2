package vehicleselection

internal class SearchQueryAction(
    private val query: String,
    private val presenter: VehicleSelectionPresenter
) : () -> Unit {
    override fun invoke() {
        // A query shorter than two characters only clears an active search
        if (query.length >= 2) {
            // The query is stored before the reload so the reload uses it.
            presenter.setSearchQuery(query)
            presenter.reloadVehicles(VehicleSelectionPresenter.LoadType.QUERY_SEARCH)
        } else if (presenter.searchQuery != null) {
            presenter.setSearchQuery(null)
            presenter.reloadVehicles(VehicleSelectionPresenter.LoadType.QUERY_SEARCH)
        }
    }
}
