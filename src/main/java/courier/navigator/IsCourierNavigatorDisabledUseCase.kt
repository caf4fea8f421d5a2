package courier.navigator

import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

class IsCourierNavigatorDisabledUseCase(
    private val getNavigatorsUseCase: GetCourierNavigatorsUseCase,
) {
    /**
     * Settings are fetched on every call; an empty list marks every navigator disabled.
     */
    suspend fun execute(navigator: Navigator): Boolean {
        val enabledNavigators = getNavigatorsUseCase.execute()
        // A navigator is disabled when it is missing from the enabled list
        return enabledNavigators.find { it == navigator } == null
    }
}
