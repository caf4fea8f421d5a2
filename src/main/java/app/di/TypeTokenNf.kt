/*
 * Type token capturing UpdateLocaleUseCase through its fixed superclass argument.
 */
package app.di

import app.usecase2.UpdateLocaleUseCase
import types.TypeReference

class TypeTokenNf : TypeReference<UpdateLocaleUseCase>()
