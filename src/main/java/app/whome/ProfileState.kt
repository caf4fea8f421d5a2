/*
 * Enum with two profile states, UZ or NONE.
 */
package app.whome

enum class ProfileState { UZ, NONE }
