/*
 * Picks a view call from the ownership type fixed at construction. PRIVATE calls Kg on the current
 * view, and every other type calls o5; the string argument does not change the choice.
 */
package app.main

import app.domain.OwnershipType

/** Обработчик, показывающий экран в зависимости от типа собственности автомобиля. */
class PrivateSettingCallback(
    private val ownershipType: OwnershipType,
    private val presenter: MainPresenter
) : (@ParameterName(name = "it") String) -> Unit {

    override operator fun invoke(
        it: String
    ) {
        when (ownershipType) {
            OwnershipType.PRIVATE -> presenter.currentView.Kg()
            else -> presenter.currentView.o5()
        }
    }
}
