/*
 * Type token whose superclass argument is GetDriverPhoneUseCase.
 */
package app.di

import app.usecase2.GetDriverPhoneUseCase
import types.TypeReference

class TypeTokenO5 : TypeReference<GetDriverPhoneUseCase>()
