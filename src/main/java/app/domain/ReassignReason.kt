/*
 * Plain reasons for reassignment, without string values or a parser.
 */
package app.domain

enum class ReassignReason
{
    LOWER_PRICE,
    OUT_OF_PICK_UP_RADIUS
}
