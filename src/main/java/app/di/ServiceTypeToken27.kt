/*
 * Subclassing keeps LoginFailureAnalytics as the superclass type argument, surviving erasure.
 */
package app.di

import types.TypeReference
import usecases.LoginFailureAnalytics

class ServiceTypeToken27 : TypeReference<LoginFailureAnalytics>()
