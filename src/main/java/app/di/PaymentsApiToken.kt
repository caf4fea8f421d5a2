/*
 * Subclasses TypeReference with PaymentsApi as its type argument; no members.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.PaymentsApi
import app.driver2.DriverApi
import gh.TypeReference

class PaymentsApiToken : TypeReference<PaymentsApi>()
