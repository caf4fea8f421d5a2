/*
 * Subclasses o_2 with ImagesApi, the type ImagesApiBinding creates from Retrofit.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ImagesApi
import gh.o_2

class ImagesApiType : o_2<ImagesApi>()
