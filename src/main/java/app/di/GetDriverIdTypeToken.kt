/*
 * Captures GetDriverIdUseCase as the type argument of a TypeReference subclass.
 */
package app.di

import app.usecase2.GetDriverIdUseCase
import typetoken.TypeReference

class GetDriverIdTypeToken : TypeReference<GetDriverIdUseCase>()
