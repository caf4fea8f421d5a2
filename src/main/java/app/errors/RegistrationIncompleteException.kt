/*
 * Exception that takes no arguments; its sub-code is null and its cause is a Throwable with one
 * fixed message.
 */
package app.errors

class RegistrationIncompleteException : SubCodeException(null, Throwable(
    "UnfinishedRegistrationTicketUrlIsUndefined",
))
