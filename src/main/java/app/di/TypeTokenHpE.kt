/*
 * Empty o_2 subclass that carries GetContactInfoUseCase in its reflected superclass signature.
 */
package app.di

import app.usecase.contacts.GetContactInfoUseCase
import gh.o_2

class TypeTokenHpE : o_2<GetContactInfoUseCase>()
