/*
 * Subclasses o_2 with the fully qualified GetContactInfoUseCase as its argument.
 */
package app.di

import gh.o_2

class GetContactInfoType : o_2<app.usecase.contacts.GetContactInfoUseCase>()
