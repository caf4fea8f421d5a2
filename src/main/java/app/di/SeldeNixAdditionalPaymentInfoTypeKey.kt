/*
 * Internal o_2 subclass typed to SeldeNixAdditionalPaymentInfoViewModel, the type
 * SeldeNixAdditionalPaymentInfoProvider builds.
 */
package app.di

import ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo.SeldeNixAdditionalPaymentInfoViewModel
import gh.o_2

internal class SeldeNixAdditionalPaymentInfoTypeKey : o_2<SeldeNixAdditionalPaymentInfoViewModel>()
