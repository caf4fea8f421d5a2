/*
 * Fixes GetWalletBalanceUseCase, the only dependency TorriVoProvider looks up.
 */
package app.courier.di

import gh.TypeReference
import app.courier.usecase.GetWalletBalanceUseCase

class TorriVoTokenA : TypeReference<GetWalletBalanceUseCase>()
