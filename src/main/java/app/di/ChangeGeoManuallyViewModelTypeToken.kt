/*
 * Type token capturing ChangeGeoManuallyViewModel as its generic TypeReference argument.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.geochange.ChangeGeoManuallyViewModel

class ChangeGeoManuallyViewModelTypeToken : TypeReference<ChangeGeoManuallyViewModel>()
