/*
 * Subclasses TypeReference with DriverGatewayApi, the same argument as DriverGatewayApiProvider.
 */
package app.di

import app.driver.DriverGatewayApi
import gh.TypeReference

class DriverGatewayApiInstanceProvider : TypeReference<DriverGatewayApi>()
