/*
 * Subclasses o_2 with VehicleDocumentsPresenter, an argument shared with
 * VehicleDocumentsTypeToken.
 */
package app.di

import app.features.vehicledocuments.VehicleDocumentsPresenter
import gh.o_2

class VehicleDocumentsFactoryTypeToken : o_2<VehicleDocumentsPresenter>()
