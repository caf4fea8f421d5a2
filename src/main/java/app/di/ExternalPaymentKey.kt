/*
 * Empty o_2 subclass whose type argument is RefillWithExternalPaymentSystemViewModel, nothing
 * more.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem.RefillWithExternalPaymentSystemViewModel

class ExternalPaymentKey : o_2<RefillWithExternalPaymentSystemViewModel>()
