/*
 * Fixes o_2's type argument to AboutScreen, which stays recorded past erasure.
 */
package app.courier.di

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.about.AboutScreen
import gh.o_2

class AboutFeatureTypeToken : o_2<AboutScreen>()
