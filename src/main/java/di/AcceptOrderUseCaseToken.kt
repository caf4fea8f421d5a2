/*
 * Internal token whose generic superclass records AcceptOrderUseCase, visible only inside this
 * module.
 */
package di

import types.TypeReference
import acceptorder.AcceptOrderUseCase

internal class AcceptOrderUseCaseToken : TypeReference<AcceptOrderUseCase>()
