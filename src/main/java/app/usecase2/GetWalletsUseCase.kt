/*
 * Builds wallet details by fetching a forced-fresh wallet list and pairing each wallet with the
 * profile fleet whose walletId equals its id. With no matching fleet, the name is empty, privacy
 * false, signal 0 and fleet id null; a missing balance becomes a zero amount.
 */
package app.usecase2

import app.driver2.DriverApi
import app.money.MoneyAmount
import app.wallet.WalletDetails
import java.math.BigDecimal

class GetWalletsUseCase(
	private val balanceSection: DriverApi.WalletApi,
	private val profileInfoSection: DriverApi.ProfileApi,
	private val getCurrencySymbolByCodeUseCase: GetCurrencySymbolByCodeUseCase
) {

	suspend fun execute(): List<WalletDetails> {
		val availableWallets = balanceSection.getWallets(isForciblyUpdate = true)
		return availableWallets.map { wallet ->
			val fleet = profileInfoSection
				.getProfileInfo(isForciblyUpdate = false)
				.fleets
				.firstOrNull { fleet -> fleet.walletId == wallet.id }

			WalletDetails(
				walletId = wallet.id,
				fleetId = fleet?.id,
				fleetName = fleet?.name.orEmpty(),
				isPrivateFleet = fleet?.isPrivate ?: false,
				driverSignal = fleet?.signal ?: 0,
				amount = wallet.balance?.amount ?: MoneyAmount(BigDecimal.ZERO),
				currencySymbol = getCurrencySymbolByCodeUseCase.execute(wallet.balance?.currency),
				panTruncated = wallet.paymentCard?.panTruncated
			)
		}
	}

}
