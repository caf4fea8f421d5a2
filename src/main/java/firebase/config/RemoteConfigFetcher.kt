/*
 * Fetches remote config with the given headers, reporting a JSON object or a failure reason
 * through callbacks.
 */
package firebase.config

import org.json.JSONObject

interface RemoteConfigFetcher {

    suspend fun fetchConfig(
        headerOptions: Map<String, String>,
        onSuccess: suspend (config: JSONObject) -> Unit,
        onFailure: suspend (reason: String) -> Unit
    )

}
