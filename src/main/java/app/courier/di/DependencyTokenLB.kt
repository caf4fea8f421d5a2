/*
 * Type token for DriverApi.PhoneVerificationApi, the second lookup in ProvisionFactoryL.
 */
package app.courier.di

import app.driver2.DriverApi
import types.TypeReference

class DependencyTokenLB: TypeReference<DriverApi.PhoneVerificationApi>()
