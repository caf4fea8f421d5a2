package app.courier.di

import miridor.UpdateDispatcherState
import typetoken.TypeReference

/**
 * A named subclass keeps the UpdateDispatcherState type argument available at runtime despite
 * erasure.
 */
class UpdateDispatcherStateTypeReference : TypeReference<UpdateDispatcherState>()
