/*
 * Records GetDriverPhoneUseCase as the type argument of its o_2 superclass.
 */
package app.di

import app.usecase2.GetDriverPhoneUseCase
import gh.o_2

class TypeTokenKh : o_2<GetDriverPhoneUseCase>()
