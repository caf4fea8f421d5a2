/*
 * Subclasses o_2, fixing its type argument to ChangeGeoManuallyViewModel.
 */
package app.di

import ua.com.evrivel.uklondriver.features.geochange.ChangeGeoManuallyViewModel
import gh.o_2

class GeoChangeTypeToken : o_2<ChangeGeoManuallyViewModel>()
