/*
 * Internal TypeReference subclass with DriverSocialNetworkPresenter as type argument; no members.
 */
package app.di

import bottomsheet.drivermedia.DriverSocialNetworkPresenter
import gh.TypeReference

internal class DriverSocialNetworkPresenterToken : TypeReference<DriverSocialNetworkPresenter>()
