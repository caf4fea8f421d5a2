package bindings

import org.kodein.di.bindings.SimpleContextTranslator
import org.kodein.type.TypeToken

/** Kodein's context translator: from a context of type C, the scope context S. */
fun <C : Any, S : Any> BindingDefinition(contextType: TypeToken<C>, scopeType: TypeToken<S>, translate: (C) -> S) =
    SimpleContextTranslator<C, S>(contextType, scopeType) { translate(it) }
