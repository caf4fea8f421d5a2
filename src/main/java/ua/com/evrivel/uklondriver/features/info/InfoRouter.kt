/*
 * Navigation for the info screen: opening a given URL, and closing.
 */
package ua.com.evrivel.uklondriver.features.info

import com.dzaitsev.rxviper.Router

interface InfoRouter : Router {

    fun navigateToBrowserActivity(url: String)

    fun close()
}
