/*
 * Captures GetWalletIdUseCase as the TypeReference argument, kept by subclassing.
 */
package app.di

import app.usecase2.GetWalletIdUseCase
import types.TypeReference

class TypeTokenNf0 : TypeReference<GetWalletIdUseCase>()
