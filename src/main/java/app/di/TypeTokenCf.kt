/*
 * Subclasses o_2 for GetDriverPhoneUseCase, the same type argument as TypeTokenOm.
 */
package app.di

import app.usecase2.GetDriverPhoneUseCase
import gh.o_2

class TypeTokenCf : o_2<GetDriverPhoneUseCase>()
