/*
 * TypeReference subclass that pins GetCourierNavigatorsUseCase as its type argument for lookups.
 */
package di

import courier.navigator.GetCourierNavigatorsUseCase
import gh.TypeReference

class GetCourierNavigatorsUseCaseToken : TypeReference<GetCourierNavigatorsUseCase>()
