/*
 * Fixes CourierRestrictionsProvider as the type ProfileDetailsProvider resolves.
 */
package app.courier.di

import courier.restrictions.CourierRestrictionsProvider
import gh.TypeReference

class ProfileDetailsTokenA : TypeReference<CourierRestrictionsProvider>()
