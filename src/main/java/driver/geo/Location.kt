/*
 * Lets code in driver.geo use Location2 under the name Location.
 */
package driver.geo

typealias Location = Location2
