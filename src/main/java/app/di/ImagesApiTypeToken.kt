/*
 * Captures ImagesApi as a runtime type argument for container type keys.
 */
package app.di

import typetokens.TypeCapture
import ua.com.evrivel.uklondriver.data.remote.api.ImagesApi

internal class ImagesApiTypeToken : TypeCapture<ImagesApi>()
