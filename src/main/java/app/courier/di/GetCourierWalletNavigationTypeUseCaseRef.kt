/*
 * Type token keeping GetCourierWalletNavigationTypeUseCase readable as a runtime type argument.
 */
package app.courier.di

import app.courier.usecase.GetCourierWalletNavigationTypeUseCase
import app.di.type.TypeReference

class GetCourierWalletNavigationTypeUseCaseRef : TypeReference<GetCourierWalletNavigationTypeUseCase>()
