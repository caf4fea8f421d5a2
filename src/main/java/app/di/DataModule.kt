package app.di

import app.error.ErrorMapper
import app.error.NetworkErrorMapper
import eh.j
import org.kodein.di.instance

/**
 * Creator of the ErrorMapper singleton in ModuleRegistration: the network error mapper over the
 * container's server error parser and driver listener.
 */
internal class DataModule : (j) -> ErrorMapper {
    override fun invoke(scope: j): ErrorMapper = with(scope) {
        NetworkErrorMapper(instance(), instance())
    }
}
