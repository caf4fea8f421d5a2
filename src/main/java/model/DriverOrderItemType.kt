package model

/** A raw response body, such as the KML file of the fishing spots. */
typealias DriverOrderItemType = okhttp3.ResponseBody
