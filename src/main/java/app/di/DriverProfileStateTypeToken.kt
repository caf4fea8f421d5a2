/*
 * Subclasses types.TypeReference, binding DriverProfileState imported from DriverApi as argument.
 */
package app.di

import app.driver2.DriverApi.DriverProfileState
import types.TypeReference

class DriverProfileStateTypeToken  : TypeReference<DriverProfileState>()
