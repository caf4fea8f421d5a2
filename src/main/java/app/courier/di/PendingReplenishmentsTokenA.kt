/*
 * Fixes UpdateWalletUseCase, the first lookup in PendingReplenishmentsProvider.
 */
package app.courier.di

import app.usecase2.UpdateWalletUseCase
import gh.TypeReference

class PendingReplenishmentsTokenA : TypeReference<UpdateWalletUseCase>()
