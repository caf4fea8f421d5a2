/*
 * Lets code in package geo name driver.geo.Location2 simply Location.
 */
package geo

typealias Location = driver.geo.Location2
