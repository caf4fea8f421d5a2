/*
 * Third public class keyed to DriverApi.DriverProfileState, with an identical type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class DriverProfileStateTypeToken3 : TypeReference<DriverApi.DriverProfileState>()
