package app.di

import dialcode.ChooseDialCodePresenter
import eh.j
import org.kodein.di.instance

/**
 * Builds a new ChooseDialCodePresenter on each call; both arguments are looked up in the
 * container by their parameter type.
 */
class DialCodeProvider : (j) -> ChooseDialCodePresenter {
    override fun invoke(provider: j): ChooseDialCodePresenter = ChooseDialCodePresenter(
        provider.instance(),
        provider.instance()
    )
}
