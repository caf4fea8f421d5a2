/*
 * TypeReference subclass that pins GetCourierCountryCodeUseCase as its type argument for lookups.
 */
package di

import app.courier.usecase.GetCourierCountryCodeUseCase
import gh.TypeReference

class GetCourierCountryCodeUseCaseToken : TypeReference<GetCourierCountryCodeUseCase>()
