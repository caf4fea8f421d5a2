package app.profile.account

private class TinPlateInputHandler(
    private val presenter: AccountPresenter
) : (String) -> Unit {

    /**
     * Hands the given URL unchanged to the presenter's router.
     */
    override fun invoke(url: String) {
        presenter.router.showMessage(url)
    }
}
