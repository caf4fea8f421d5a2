package delegates

import org.kodein.di.DIAware
import org.kodein.di.LazyDelegate
import org.kodein.di.instance

/** A screen's view model, as the DI container provides it. */
inline fun <reified T : Any> DIAware.viewModel(): LazyDelegate<T> = instance()
