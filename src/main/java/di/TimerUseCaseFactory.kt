/*
 * Builds a TimerUseCase around a CoroutineScope resolved from the given ProviderScope.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import notifications.timer.TimerUseCase

class TimerUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(singleton: ProviderScope): Any {
        // The scope is keyed by TimerUseCaseScopeToken and handed in as externalScope.
        val coroutineScope = singleton.direct().instance(
            TypeKey(TypeReferences.typeToken(TimerUseCaseScopeToken().superType()), CoroutineScope::class.java),
            null,
        )
        return TimerUseCase(
            externalScope = coroutineScope,
        )
    }
}
