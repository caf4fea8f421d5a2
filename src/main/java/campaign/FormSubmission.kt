/*
 * Holds the optional fields of a form submission and turns them into a JSON object.
 */
package campaign

import org.json.JSONObject

 class FormSubmission(
    private val appId: String? = null,
    private val formVersion: Int? = null,
    private val data: JSONObject? = null,
    private val metadata: JSONObject? = null,
    private val complete: Boolean? = null,
    private val context: JSONObject? = null
) {

    /**
     * JSONObject.put with a null value removes the key, so any field left null is simply absent
     * from the result.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("app_id", appId)
            put("form_version", formVersion)
            put("data", data)
            put("metadata", metadata)
            put("complete", complete)
            put("context", context)
        }
    }
}
