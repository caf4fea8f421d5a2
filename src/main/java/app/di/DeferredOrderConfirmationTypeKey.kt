/*
 * Subclasses o_2 with DeferredOrderConfirmationViewModel as its type argument, adding no members.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation.DeferredOrderConfirmationViewModel

internal class DeferredOrderConfirmationTypeKey : o_2<DeferredOrderConfirmationViewModel>()
