/*
 * Empty o_2 subclass with GetFacebookUrlUseCase as its type argument and no members.
 */
package app.di

import app.usecase.contacts.GetFacebookUrlUseCase
import gh.o_2

class GetFacebookUrlUseCaseToken : o_2<GetFacebookUrlUseCase>()
