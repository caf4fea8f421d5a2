package di

import types.TypeReference
import scope.CoroutineScope

/**
 * Key TimerUseCaseFactory uses to resolve the CoroutineScope it passes on.
 */
class TimerUseCaseScopeToken : TypeReference<CoroutineScope>()
