/*
 * Empty o_2 subclass carrying ChangeGeoManuallyViewModel as its type argument.
 */
package app.di

import ua.com.evrivel.uklondriver.features.geochange.ChangeGeoManuallyViewModel
import gh.o_2

class TypeKeyGeochange : o_2<ChangeGeoManuallyViewModel>()
