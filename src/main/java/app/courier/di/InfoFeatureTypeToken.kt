/*
 * Fixes o_2's type argument to CourierInfoViewModel, which stays recorded past erasure.
 */
package app.courier.di

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.info.CourierInfoViewModel
import gh.o_2

class InfoFeatureTypeToken : o_2<CourierInfoViewModel>()
