/*
 * Captures the outer DriverApi type itself, not a nested API.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class DriverApiTypeToken : TypeReference<DriverApi>()
