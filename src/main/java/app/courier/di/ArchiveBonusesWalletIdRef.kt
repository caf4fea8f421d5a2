/*
 * Wallet id use case token, resolved third but passed second for archive bonuses.
 */
package app.courier.di

import app.courier.usecase.GetCourierWalletIdUseCase
import app.di.type.TypeReference

class ArchiveBonusesWalletIdRef : TypeReference<GetCourierWalletIdUseCase>()
