/*
 * Captures GetDeleteAccountReasonsUseCase as a TypeReference type argument.
 */
package app.di

import app.deleteaccount2.GetDeleteAccountReasonsUseCase
import typetoken.TypeReference

class DeleteAccountReasonsTypeToken : TypeReference<GetDeleteAccountReasonsUseCase>()
