/*
 * Records GetCourierWalletIdUseCase for the third lookup in BindingK1, read via superType.
 */
package app.courier.di

import app.courier.usecase.GetCourierWalletIdUseCase
import gh.TypeReference

class TypeTokenK1C : TypeReference<GetCourierWalletIdUseCase>()
