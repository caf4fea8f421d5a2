/*
 * Captures UpdateLocaleUseCase as a TypeReference type argument.
 */
package app.di

import app.usecase2.UpdateLocaleUseCase
import typetoken.TypeReference

class UpdateLocaleTypeToken : TypeReference<UpdateLocaleUseCase>()
