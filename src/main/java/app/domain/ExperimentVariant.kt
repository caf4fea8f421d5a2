/*
 * Looks up experiment variants by exact label; null or unmatched labels give VARIANT_CONTROL.
 */
package app.domain

enum class ExperimentVariant(val label:String)
{
    VARIANT_CONTROL("Control"),
    VARIANT_B("Variant B"),
    VARIANT_C("Variant C");

    companion object {
        fun fromLabel(value: String?): ExperimentVariant {
            return entries.find { it.label == value } ?: VARIANT_CONTROL
        }
    }
}
