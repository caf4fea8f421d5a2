/*
 * Three brand type constants with no data or behaviour attached.
 */
package vehicle.presentation

enum class BrandType {

    BRANDED,

    PRIORITY,

    BRANDED_WITH_PRIORITY
}
