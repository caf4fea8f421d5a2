/*
 * Subclass of o_2 over RefillWithExternalPaymentSystemViewModel; it declares no members.
 */
package app.di

import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem.RefillWithExternalPaymentSystemViewModel
import gh.o_2

class ExternalPaymentTypeToken : o_2<RefillWithExternalPaymentSystemViewModel>()
