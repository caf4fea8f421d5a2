/*
 * Fixes GetFacebookUrlUseCase as this TypeReference subclass's type argument.
 */
package app.di

import app.usecase.contacts.GetFacebookUrlUseCase
import typetoken.TypeReference

class GetFacebookUrlTypeToken : TypeReference<GetFacebookUrlUseCase>()
