/*
 * Captures FleetsViewModel as a superclass type argument, which survives generic erasure.
 */
package app.di

import app.di.types.TypeReference
import ua.com.evrivel.uklondriver.features.profile.fleets.FleetsViewModel

class FleetsTypeToken2 : TypeReference<FleetsViewModel>()
