/*
 * Same VehicleDocumentsPresenter argument as VehicleDocumentsPresenterToken; only the class
 * differs.
 */
package app.di

import app.features.vehicledocuments.VehicleDocumentsPresenter
import gh.TypeReference

class VehicleDocumentsPresenterAltToken : TypeReference<VehicleDocumentsPresenter>()
