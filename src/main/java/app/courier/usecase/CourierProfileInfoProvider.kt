/*
 * Holds a profile info section and declares no members.
 */
package app.courier.usecase

import app.driver2.DriverApi

class CourierProfileInfoProvider(
    private val profileInfoSection: DriverApi.ProfileInfoApi2
)
