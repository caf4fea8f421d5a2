package app.main

/**
 * Shows the burger badge on the toolbar when [badgeVisible] is true, hides the toolbar badge otherwise.
 */
class ToolbarBadgeSuspendLambda(private val mainPresenter: MainPresenter) {
    /**
     * The two branches call different view methods: showBurgerBadge for true, hideToolbarBadge for
     * false.
     */
    suspend operator fun invoke(badgeVisible: Boolean) {
        if (badgeVisible) {
            mainPresenter.view.showBurgerBadge()
        } else {
            mainPresenter.view.hideToolbarBadge()
        }
    }
}
