/*
 * Subclasses o_2, fixing its type argument to GetAboutServiceVisibleUseCase.
 */
package app.di

import app.usecase.contacts.GetAboutServiceVisibleUseCase
import gh.o_2

class MainGetAboutServiceVisibleUseCaseKey : o_2<GetAboutServiceVisibleUseCase>()
