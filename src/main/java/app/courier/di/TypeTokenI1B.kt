/*
 * Records GetCourierWalletIdUseCase for the getWalletIdUseCase lookup in BindingI1, read via
 * superType.
 */
package app.courier.di

import app.courier.usecase.GetCourierWalletIdUseCase
import gh.TypeReference

class TypeTokenI1B : TypeReference<GetCourierWalletIdUseCase>()
