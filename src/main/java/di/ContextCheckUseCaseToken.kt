/*
 * Token class whose TypeReference superclass carries ContextCheckUseCase as its type argument.
 */
package di

import types.TypeReference
import contextcheck.ContextCheckUseCase

class ContextCheckUseCaseToken : TypeReference<ContextCheckUseCase>()
