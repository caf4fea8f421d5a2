/*
 * Captures DriverGatewayApi, the same type argument used by two other classes in this package.
 */
package app.di

import app.driver.DriverGatewayApi
import gh.TypeReference

class DriverGatewayApiDependencyProvider : TypeReference<DriverGatewayApi>()
