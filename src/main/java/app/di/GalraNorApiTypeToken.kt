package app.di

import typetokens.TypeCapture
import ua.com.evrivel.uklondriver.data.remote.api.GalraNorApi

/**
 * Captures GalraNorApi for keying its binding by generic type.
 */
internal class GalraNorApiTypeToken : TypeCapture<GalraNorApi>()
