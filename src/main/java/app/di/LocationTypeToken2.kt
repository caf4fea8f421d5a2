/*
 * Type key capturing LoginFailureAnalytics for binding lookup by type.
 */
package app.di

import gh.TypeReference
import usecases.LoginFailureAnalytics

class LocationTypeToken2 : TypeReference<LoginFailureAnalytics>()
