package app.main

internal class RadioSink(
    private val presenter: MainPresenter
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Opens radio through viewState rather than currentView, passing the string unchanged.
        presenter.viewState.openRadio(p1)
    }
}
