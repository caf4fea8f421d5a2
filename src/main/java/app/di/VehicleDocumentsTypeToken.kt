/*
 * Fixes VehicleDocumentsPresenter as the type argument of an o_2 subclass.
 */
package app.di

import app.features.vehicledocuments.VehicleDocumentsPresenter
import gh.o_2

class VehicleDocumentsTypeToken : o_2<VehicleDocumentsPresenter>()
