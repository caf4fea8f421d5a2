/*
 * Subclasses o_2 with GetDriverPhoneUseCase, the same type argument as TypeTokenCf.
 */
package app.di

import app.usecase2.GetDriverPhoneUseCase
import gh.o_2

class TypeTokenOm : o_2<GetDriverPhoneUseCase>()
