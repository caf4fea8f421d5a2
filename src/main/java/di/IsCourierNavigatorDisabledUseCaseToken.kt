/*
 * TypeReference subclass that pins IsCourierNavigatorDisabledUseCase as its type argument for
 * lookups.
 */
package di

import courier.navigator.IsCourierNavigatorDisabledUseCase
import gh.TypeReference

class IsCourierNavigatorDisabledUseCaseToken : TypeReference<IsCourierNavigatorDisabledUseCase>()
