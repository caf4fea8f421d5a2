package app.courier.di

import miridor.UpdateMiriDorStateUseCase
import typetoken.TypeReference

/**
 * A named subclass keeps the UpdateMiriDorStateUseCase type argument available at runtime despite
 * erasure.
 */
class UpdateDispatcherStateTypeReference : TypeReference<UpdateMiriDorStateUseCase>()
