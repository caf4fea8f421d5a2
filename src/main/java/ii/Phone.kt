/*
 * Lets String receivers call app.support2's formatPhoneNumber as an extension in package ii.
 */
package ii

fun String.formatPhoneNumber() = app.support2.formatPhoneNumber(this)
