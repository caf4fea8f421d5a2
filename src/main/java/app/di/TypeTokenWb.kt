/*
 * Type token capturing UpdateDriverPhoneUseCase as its generic supertype argument.
 */
package app.di

import app.usecase2.UpdateDriverPhoneUseCase
import typetoken.TypeReference

class TypeTokenWb : TypeReference<UpdateDriverPhoneUseCase>()
