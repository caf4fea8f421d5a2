/*
 * SubCodeException subtype with a nullable sub-code only.
 */
package app.errors

class EmployeeException(
    subCode: Int?,
) : SubCodeException(subCode)
