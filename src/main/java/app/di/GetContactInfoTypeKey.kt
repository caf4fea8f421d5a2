/*
 * Subclasses o_2 with GetContactInfoUseCase, the same type GetContactInfoType names.
 */
package app.di

import app.usecase.contacts.GetContactInfoUseCase
import gh.o_2

class GetContactInfoTypeKey : o_2<GetContactInfoUseCase>()
