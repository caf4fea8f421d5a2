/*
 * Type token for DriverApi.PhoneVerificationApi, as looked up by PhoneChangeFactory.
 */
package app.courier.di

import app.driver2.DriverApi
import types.TypeReference

class DependencyTokenKC: TypeReference<DriverApi.PhoneVerificationApi>()
