package di

import courier.navigator.GetCourierNavigatorsUseCase
import org.kodein.type.TypeReference

/**
 * Type token that resolves GetCourierNavigatorsUseCase with its generic type.
 */
class GetCourierNavigatorsUseCaseToken : TypeReference<GetCourierNavigatorsUseCase>()
