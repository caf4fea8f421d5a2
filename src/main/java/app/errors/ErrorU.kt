/*
 * Exception type whose sub-code is a non-null Int, so callers cannot pass null.
 */
package app.errors

class ErrorU  (subCode: Int) : SubCodeException(subCode)
