/*
 * PUTs a raw body to a per-call URL that overrides Retrofit's base URL.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface UploadFileApi {
    @PUT
    suspend fun uploadFile(@Url url: String, @Body body: okhttp3.RequestBody)

}
