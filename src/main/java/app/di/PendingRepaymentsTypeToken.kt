/*
 * Internal o_2 subclass over PendingPaymentsViewModel, the type PendingRepaymentsProvider builds.
 */
package app.di

import ua.com.evrivel.uklondriver.features.profile.balance.pendingrepayments.PendingPaymentsViewModel
import gh.o_2

internal class PendingRepaymentsTypeToken : o_2<PendingPaymentsViewModel>()
