package app.courier.di

import app.coroutines.CoroutineScope
import app.di.type.TypeReference

/**
 * Type token for the app's own CoroutineScope type in login wiring.
 */
class CourierLoginCoroutineScopeRef : TypeReference<CoroutineScope>()
