/*
 * Carries CoroutineScope as its type argument; TimerUseCaseFactory keys its scope lookup with it.
 */
package di

import types.TypeReference
import kotlinx.coroutines.CoroutineScope

class TimerUseCaseScopeToken : TypeReference<CoroutineScope>()
