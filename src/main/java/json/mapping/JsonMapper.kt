/*
 * Contract for turning one JSONObject into a value of type T.
 */
package json.mapping

import org.json.JSONObject

interface JsonMapper<T> {
    fun parse(jsonObject: JSONObject): T
}
