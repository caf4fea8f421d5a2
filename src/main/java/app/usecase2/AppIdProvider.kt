/*
 * Supplies the app id by calling UuidGenerator anew on every request, with no caching.
 */
package app.usecase2

import app.util.UuidGenerator

class AppIdProvider {

    fun getAppId(): String = UuidGenerator.generateUuid()

}
