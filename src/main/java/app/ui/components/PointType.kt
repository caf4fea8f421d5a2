/*
 * Enumerates four kinds of point; the code here attaches no behaviour.
 */
package app.ui.components

enum class PointType {
    REGULAR_POINT,
    NOT_GOING_POINT,
    RETURN_POINT,
    NOT_ACTIVE_POINT
}
