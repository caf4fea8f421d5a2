/*
 * Fixes ObserveActiveRestrictionsUseCase, passed ninth by WalletDetailsProvider.
 */
package app.courier.di

import app.usecase2.ObserveActiveRestrictionsUseCase
import gh.TypeReference

class WalletDetailsTokenI : TypeReference<ObserveActiveRestrictionsUseCase>()
