/*
 * Fixes GetAboutServiceVisibleUseCase as this o_2 subclass's type argument.
 */
package app.di

import app.usecase.contacts.GetAboutServiceVisibleUseCase
import gh.o_2

class GetAboutServiceVisibleUseCaseTypeToken : o_2<GetAboutServiceVisibleUseCase>()
