/*
 * Empty TypeReference subclass with GetWalletStatusUseCase as its fixed argument.
 */
package app.di

import app.usecase2.GetWalletStatusUseCase
import types.TypeReference

class TypeTokenNt : TypeReference<GetWalletStatusUseCase>()
