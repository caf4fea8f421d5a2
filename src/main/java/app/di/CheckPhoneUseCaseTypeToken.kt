/*
 * Concrete TypeReference subclass whose superclass records CheckPhoneUseCase as the type argument.
 */
package app.di

import types.TypeReference
import usecases.CheckPhoneUseCase

class CheckPhoneUseCaseTypeToken  : TypeReference<CheckPhoneUseCase>()
