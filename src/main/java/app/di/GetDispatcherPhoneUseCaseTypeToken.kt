/*
 * Named TypeReference subclass that fixes GetDispatcherPhoneUseCase as its generic argument.
 */
package app.di

import app.usecase.contacts.GetDispatcherPhoneUseCase
import types.TypeReference

class GetDispatcherPhoneUseCaseTypeToken  : TypeReference<GetDispatcherPhoneUseCase>()
