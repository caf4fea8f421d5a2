package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The url is a nullable plain string and is not parsed or validated here.
 */
data class UrlDto(
    @c_2("url")
    val url: String? = null,
)
