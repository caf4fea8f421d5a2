/*
 * Empty subclass of o_2 carrying only the DeferredOrderConfirmationViewModel type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation.DeferredOrderConfirmationViewModel

class DeferredOrderConfirmationType : o_2<DeferredOrderConfirmationViewModel>()
