/*
 * Exception type that exposes only the nullable sub-code from its base.
 */
package app.errors

class FeatureException(
    subCode: Int?,
) : SubCodeException(subCode)
