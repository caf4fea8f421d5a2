/*
 * Subclasses TypeReference with ActiveOrdersApi so the type argument stays readable at runtime.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ActiveOrdersApi
import gh.TypeReference

class ActiveOrdersApiProvider : TypeReference<ActiveOrdersApi>()
