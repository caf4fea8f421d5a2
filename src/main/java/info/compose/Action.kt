/*
 * Holds an action button's text resource, navigation target and optional analytics event name.
 */
package info.compose

data class Action(val actionButtonResId: Int, val navigationUrl: String, val analyticEvent: String? = null) {

}
