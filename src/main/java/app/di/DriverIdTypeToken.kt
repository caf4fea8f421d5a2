/*
 * Captures GetDriverIdUseCase, the same type as GetDriverIdTypeToken and GetDriverIdTypeToken2.
 */
package app.di

import app.usecase2.GetDriverIdUseCase
import typetoken.TypeReference

class DriverIdTypeToken : TypeReference<GetDriverIdUseCase>()
