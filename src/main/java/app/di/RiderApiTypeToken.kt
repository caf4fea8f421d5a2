/*
 * Fixes o_2's type argument to RiderApi, the type RiderApiBinding creates.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.RiderApi
import gh.o_2

class RiderApiTypeToken : o_2<RiderApi>()
