/*
 * Reads error.sub_code from a response's JSON body, and returns 0 when the body lacks that shape.
 */
package app.cache.usecase

import app.logging2.Logger2
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class GetSubCodeUseCase {
    fun getSubCode(response: Response): Int {
        try {
            // peekBody reads a copy of the body, so callers can still read the response.
            val source = response.peekBody(Long.MAX_VALUE).string()
            val bodyJson = JSONObject(source)
            val errorObject = bodyJson.getJSONObject("error")
            val subCode = errorObject.getInt("sub_code")

            return subCode
        } catch (e: JSONException) {
            Logger2.instance.logWarningWithTag("GetSubCodeUseCase exception", e.localizedMessage)
            return 0
        }
    }
}
