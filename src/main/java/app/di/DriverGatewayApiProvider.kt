/*
 * Captures DriverGatewayApi through an empty subclass of TypeReference.
 */
package app.di

import app.driver.DriverGatewayApi
import gh.TypeReference

class DriverGatewayApiProvider : TypeReference<DriverGatewayApi>()
