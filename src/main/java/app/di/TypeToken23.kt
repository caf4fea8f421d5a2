/*
 * Subclasses o_2 with GetPrivateEntrepreneurUrlUseCase as its type argument; no body.
 */
package app.di

import app.usecase.contacts.GetPrivateEntrepreneurUrlUseCase
import gh.o_2

class TypeToken23 : o_2<GetPrivateEntrepreneurUrlUseCase>()
