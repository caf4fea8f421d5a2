/*
 * Same type argument as VehicleDocumentsPresenterAltToken; distinct subclass.
 */
package app.di

import app.features.vehicledocuments.VehicleDocumentsPresenter
import gh.TypeReference

class VehicleDocumentsPresenterToken : TypeReference<VehicleDocumentsPresenter>()
