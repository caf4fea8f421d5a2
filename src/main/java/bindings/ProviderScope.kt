package bindings

import org.kodein.di.bindings.RefMaker
import org.kodein.di.bindings.Scope
import org.kodein.type.TypeToken

typealias ProviderScope = eh.j

/** Kodein's provider binding (see eh.n_2). */
fun <C : Any, T : Any> OrderCost2(contextType: TypeToken<in C>, createdType: TypeToken<out T>, creator: (eh.j) -> T) =
    eh.n_2(contextType, createdType, creator)

/** Kodein's singleton binding (see eh.v_2). */
fun <T : Any> SingleInstanceFactory(
    scope: Scope<Any>,
    contextType: TypeToken<Any>,
    explicitContext: Boolean,
    createdType: TypeToken<out T>,
    refMaker: RefMaker?,
    sync: Boolean,
    creator: (eh.j) -> T,
) = eh.v_2(scope, contextType, explicitContext, createdType, refMaker, sync, creator)

/** Kodein's provider binding under the name the courier modules use. */
fun <T : Any> ProviderDefinition(contextType: TypeToken<Any>, createdType: TypeToken<out T>, creator: (eh.j) -> T) =
    eh.n_2<Any, T>(contextType, createdType, creator)

/** Kodein's singleton binding under the name the courier modules use. */
fun <T : Any> ScopedDefinition(
    scope: Scope<Any>,
    contextType: TypeToken<Any>,
    explicitContext: Boolean,
    createdType: TypeToken<out T>,
    refMaker: RefMaker?,
    sync: Boolean,
    creator: (eh.j) -> T,
) = eh.v_2(scope, contextType, explicitContext, createdType, refMaker, sync, creator)
