/*
 * Subclass records WalletStatusUseCase as TypeReference's type argument past erasure.
 */
package app.di

import app.usecase2.WalletStatusUseCase
import types.TypeReference

class WalletStatusUseCaseTypeToken  : TypeReference<WalletStatusUseCase>()
