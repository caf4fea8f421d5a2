/*
 * Module-internal empty o_2 subclass carrying the GetFilteredRestrictionsUseCase type argument.
 */
package app.di

import app.usecase2.GetFilteredRestrictionsUseCase
import gh.o_2

internal class DriverLicenseType : o_2<GetFilteredRestrictionsUseCase>()
