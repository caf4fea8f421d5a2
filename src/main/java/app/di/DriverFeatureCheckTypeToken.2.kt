/*
 * Subclasses TypeReference with DriverFeatureCheck as its fixed type argument.
 */
package app.di

import app.order.usecase.DriverFeatureCheck
import types.TypeReference

class DriverFeatureCheckTypeToken : TypeReference<DriverFeatureCheck>()
