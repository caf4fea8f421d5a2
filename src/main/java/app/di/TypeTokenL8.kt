/*
 * Keeps GetAboutServiceVisibleUseCase in a superclass signature that survives erasure.
 */
package app.di

import app.usecase.contacts.GetAboutServiceVisibleUseCase
import gh.o_2

class TypeTokenL8 : o_2<GetAboutServiceVisibleUseCase>()
