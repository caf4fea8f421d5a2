/*
 * Empty subclass naming ChangeDriverStateUseCase as TypeReference's type argument.
 */
package app.di

import app.usecase2.ChangeDriverStateUseCase
import types.TypeReference

class TypeTokenOa : TypeReference<ChangeDriverStateUseCase>()
