/*
 * Subclasses o_2 with UpdateDriverPhoneUseCase, fixing that type in the superclass.
 */
package app.di

import app.usecase2.UpdateDriverPhoneUseCase
import gh.o_2

class UpdateDriverPhoneUseCaseTypeToken : o_2<UpdateDriverPhoneUseCase>()
