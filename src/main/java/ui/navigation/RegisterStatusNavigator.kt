/*
 * Makes RegisterStatusNavigator another name for Navigator2; both denote one type.
 */
package ui.navigation

typealias RegisterStatusNavigator = Navigator2
