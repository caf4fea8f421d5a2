/*
 * Subclassing keeps VehicleProductConditionsPresenter in the o_2 superclass signature despite
 * erasure.
 */
package app.di

import gh.o_2
import product.restriction.VehicleProductConditionsPresenter

class ProfileBindingKeyOne : o_2<VehicleProductConditionsPresenter>()
