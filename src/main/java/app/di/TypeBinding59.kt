/*
 * Subclassing keeps GetPrivateEntrepreneurUrlUseCase as TypeReference's type argument at runtime.
 */
package app.di

import app.usecase.contacts.GetPrivateEntrepreneurUrlUseCase
import types.TypeReference

class TypeBinding59 : TypeReference<GetPrivateEntrepreneurUrlUseCase>() {
}
