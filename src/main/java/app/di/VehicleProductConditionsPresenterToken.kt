/*
 * Subclasses TypeReference with VehicleProductConditionsPresenter as type argument; no members.
 */
package app.di

import product.restriction.VehicleProductConditionsPresenter
import gh.TypeReference

class VehicleProductConditionsPresenterToken : TypeReference<VehicleProductConditionsPresenter>()
