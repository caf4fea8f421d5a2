package app.profile.account

private class TinPlateInputHandler(
    private val presenter: AccountPresenter
) : (String) -> Unit {

    /**
     * Opens the given URL unchanged through the presenter's router.
     */
    override fun invoke(url: String) {
        presenter.router.openUrl(url)
    }
}
