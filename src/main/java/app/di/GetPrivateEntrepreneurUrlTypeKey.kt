/*
 * Subclasses o_2, fixing its type argument to GetPrivateEntrepreneurUrlUseCase.
 */
package app.di

import app.usecase.contacts.GetPrivateEntrepreneurUrlUseCase
import gh.o_2

class GetPrivateEntrepreneurUrlTypeKey : o_2<GetPrivateEntrepreneurUrlUseCase>()
