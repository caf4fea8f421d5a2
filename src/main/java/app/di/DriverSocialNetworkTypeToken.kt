/*
 * Module-internal o_2 subclass over DriverSocialNetworkPresenter; declares nothing more.
 */
package app.di

import bottomsheet.drivermedia.DriverSocialNetworkPresenter
import gh.o_2

internal class DriverSocialNetworkTypeToken : o_2<DriverSocialNetworkPresenter>()
