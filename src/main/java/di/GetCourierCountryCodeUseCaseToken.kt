package di

import app.courier.usecase.GetCourierCountryCodeUseCase
import org.kodein.type.TypeReference

/**
 * Type token that resolves GetCourierCountryCodeUseCase with its generic type.
 */
class GetCourierCountryCodeUseCaseToken : TypeReference<GetCourierCountryCodeUseCase>()
