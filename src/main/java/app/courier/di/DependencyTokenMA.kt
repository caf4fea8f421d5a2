/*
 * Type token for DriverApi.PhoneVerificationApi, the first container lookup in ProvisionFactoryM.
 */
package app.courier.di

import app.driver2.DriverApi
import types.TypeReference

class DependencyTokenMA: TypeReference<DriverApi.PhoneVerificationApi>()
