/*
 * Internal visibility keeps this DriverSocialNetworkPresenter o_2 subclass within its module.
 */
package app.di

import bottomsheet.drivermedia.DriverSocialNetworkPresenter
import gh.o_2

internal class TicketBindingKeyOne : o_2<DriverSocialNetworkPresenter>()
