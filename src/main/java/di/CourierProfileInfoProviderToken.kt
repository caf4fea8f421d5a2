/*
 * TypeReference subclass that pins CourierProfileInfoProvider as its type argument for lookups.
 */
package di

import app.courier.usecase.CourierProfileInfoProvider
import gh.TypeReference

class CourierProfileInfoProviderToken : TypeReference<CourierProfileInfoProvider>()
