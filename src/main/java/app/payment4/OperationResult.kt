/*
 * Two-valued outcome of an operation, SUCCESS or ERROR, with no detail attached.
 */
package app.payment4

enum class OperationResult { SUCCESS, ERROR }
