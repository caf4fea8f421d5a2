/*
 * Internal empty o_2 subclass whose type argument is PendingPaymentsViewModel.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.balance.pendingrepayments.PendingPaymentsViewModel

internal class PendingRepaymentsKey : o_2<PendingPaymentsViewModel>()
