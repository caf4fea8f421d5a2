/*
 * Supplies CourierContactForReturnViewModel through an n_2-taking function that needs nothing from
 * the scope.
 */
package app.courier.di

import bh.n_2
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.returning.CourierContactForReturnViewModel

internal object CurrentOrderReturningContactBinding : (n_2) -> CourierContactForReturnViewModel {
    /**
     * The scope goes unused, and each call makes a new instance with no arguments.
     */
    override fun invoke(bindingProviderScope: n_2): CourierContactForReturnViewModel = CourierContactForReturnViewModel()
}
