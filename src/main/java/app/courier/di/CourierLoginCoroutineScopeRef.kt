package app.courier.di

import kotlinx.coroutines.CoroutineScope
import app.di.type.TypeReference

/**
 * Type token for the CoroutineScope type in login wiring.
 */
class CourierLoginCoroutineScopeRef : TypeReference<CoroutineScope>()
