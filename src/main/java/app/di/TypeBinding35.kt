/*
 * Subclassing keeps DeleteAccountRequestUseCase as TypeReference's type argument at runtime.
 */
package app.di

import app.deleteaccount2.DeleteAccountRequestUseCase
import types.TypeReference

class TypeBinding35 : TypeReference<DeleteAccountRequestUseCase>() {
}
