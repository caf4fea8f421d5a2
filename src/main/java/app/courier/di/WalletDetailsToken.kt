/*
 * Fixes CourierWalletDetailsViewModel, the type WalletDetailsProvider builds, as a kept type
 * argument.
 */
package app.courier.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails.CourierWalletDetailsViewModel

class WalletDetailsToken : TypeReference<CourierWalletDetailsViewModel>()
