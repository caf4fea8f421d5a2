package app.resource

import org.json.JSONArray

/** Converts [this] list to [JSONArray] or returns a default value if the list is null or empty. */
fun <T: Any> List<T>?.toJsonArrayOrDefault(defaultList: JSONArray) =
    if (this.isNullOrEmpty()) defaultList else JSONArray(this)
