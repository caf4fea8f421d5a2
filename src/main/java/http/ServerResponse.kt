package http

/** The response ApiException reports: the jalbetro client's response. */
typealias ServerResponse = jalbetro.JalbeTroResponse
