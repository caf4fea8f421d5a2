/*
 * Subclasses o_2 with UpdateDriverPhoneUseCase as its fixed type argument.
 */
package app.di

import app.usecase2.UpdateDriverPhoneUseCase
import gh.o_2

class UpdateDriverPhoneTypeKey : o_2<UpdateDriverPhoneUseCase>()
