package app.di

import acceptorder.AcceptOrderUseCase
import org.kodein.type.TypeReference

/**
 * Type token letting Kodein match AcceptOrderUseCase by its exact type.
 */
class BindingToken122 : TypeReference<AcceptOrderUseCase>()
