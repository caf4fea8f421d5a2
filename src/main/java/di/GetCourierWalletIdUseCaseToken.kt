/*
 * TypeReference subclass that pins GetCourierWalletIdUseCase as its type argument for lookups.
 */
package di

import app.courier.usecase.GetCourierWalletIdUseCase
import gh.TypeReference

class GetCourierWalletIdUseCaseToken : TypeReference<GetCourierWalletIdUseCase>()
