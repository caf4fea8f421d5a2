/*
 * Empty o_2 subclass whose only content is its ChangeGeoManuallyViewModel type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.geochange.ChangeGeoManuallyViewModel

class GeochangeTypeKey : o_2<ChangeGeoManuallyViewModel>()
