/*
 * Captures GetWalletsUseCase; AccountFactory uses it for its wallets dependency.
 */
package app.di

import app.usecase2.GetWalletsUseCase
import gh.TypeReference

class ShiftTypeToken : TypeReference<GetWalletsUseCase>()
