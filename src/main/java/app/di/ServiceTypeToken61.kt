/*
 * Keeps GetDeleteAccountStatusUseCase as the superclass type argument, readable despite erasure.
 */
package app.di

import app.deleteaccount2.GetDeleteAccountStatusUseCase
import types.TypeReference

class ServiceTypeToken61 : TypeReference<GetDeleteAccountStatusUseCase>()
