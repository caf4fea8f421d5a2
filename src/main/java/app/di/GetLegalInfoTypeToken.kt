/*
 * A concrete subclass lets reflection read GetLegalInfoUseCase from its parameterized superclass
 * at runtime.
 */
package app.di

import app.usecase.contacts.GetLegalInfoUseCase
import gh.o_2

class GetLegalInfoTypeToken : o_2<GetLegalInfoUseCase>()
