/*
 * Subclasses o_2 with WalletDetailsViewModel as its type argument, adding nothing.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel

internal class WalletDetailsTypeKey : o_2<WalletDetailsViewModel>()
