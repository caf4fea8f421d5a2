/*
 * Type token keeping CourierRestrictionsProvider readable as a runtime type argument.
 */
package app.courier.di

import courier.restrictions.CourierRestrictionsProvider
import app.di.type.TypeReference

class CourierRestrictionsProviderRef : TypeReference<CourierRestrictionsProvider>()
