/*
 * Records GetCourierCountryCodeUseCase for the getCourierCountryCode lookup in BindingM2, read via
 * superType.
 */
package app.courier.di

import app.courier.usecase.GetCourierCountryCodeUseCase
import gh.TypeReference

class TypeTokenM2B : TypeReference<GetCourierCountryCodeUseCase>()
