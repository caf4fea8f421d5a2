/*
 * A navigator counts as disabled when the freshly fetched navigator list lacks it.
 */
package navigator.usecase

import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

class IsNavigatorDisabledUseCase(private val getNavigatorsUseCase: GetNavigatorsUseCase) {

    suspend fun execute(navigator: Navigator): Boolean {
        // An empty list makes every navigator disabled.
        return getNavigatorsUseCase.execute().find { it == navigator } == null
    }
}
