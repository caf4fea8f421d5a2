/*
 * Subclasses o_2 with GetDriverPhoneUseCase as its type argument, adding nothing.
 */
package app.di

import app.usecase2.GetDriverPhoneUseCase
import gh.o_2

internal class CardTypeKey : o_2<GetDriverPhoneUseCase>()
