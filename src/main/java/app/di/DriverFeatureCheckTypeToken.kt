/*
 * Named TypeReference subclass fixing DriverFeatureCheck as the recorded type argument.
 */
package app.di

import app.order.usecase.DriverFeatureCheck
import types.TypeReference

class DriverFeatureCheckTypeToken  : TypeReference<DriverFeatureCheck>()
