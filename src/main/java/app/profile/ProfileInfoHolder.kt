/*
 * Holds a profile API reference and declares no members.
 */
package app.profile

import app.driver2.DriverApi

class ProfileInfoHolder(private val profileInfoSection: DriverApi.ProfileApi)
