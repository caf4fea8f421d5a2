/*
 * TypeReference subclass that pins GetCourierCityNameUseCase as its type argument for lookups.
 */
package di

import app.courier.usecase.GetCourierCityNameUseCase
import gh.TypeReference

class GetCourierCityNameUseCaseToken : TypeReference<GetCourierCityNameUseCase>()
