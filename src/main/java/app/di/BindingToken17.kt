/*
 * Fixes o_2's type argument to GetDriverPhoneUseCase; declares nothing else.
 */
package app.di

import app.usecase2.GetDriverPhoneUseCase
import gh.o_2

public class BindingToken17 : o_2<GetDriverPhoneUseCase>()
