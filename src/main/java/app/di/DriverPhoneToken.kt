/*
 * Subclass of o_2 over GetDriverPhoneUseCase, with no members.
 */
package app.di

import app.usecase2.GetDriverPhoneUseCase
import gh.o_2

class DriverPhoneToken : o_2<GetDriverPhoneUseCase>()
