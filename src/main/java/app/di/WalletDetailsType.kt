/*
 * Module-internal empty o_2 subclass carrying the WalletDetailsViewModel type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel

internal class WalletDetailsType : o_2<WalletDetailsViewModel>()
