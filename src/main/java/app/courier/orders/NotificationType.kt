/*
 * Ten notification kinds, grouped by blank lines and name suffixes into pushes, widgets and other
 * events or screens.
 */
package app.courier.orders

enum class NotificationType {
    DEFERRED_REMINDER_PUSH,
    PRE_ORDER_PUSH,
    ORDER_CHANGE_STATUS_REMINDER_PUSH,

    ORDER_CHANGE_STATUS_REMINDER_WIDGET,
    OFFER_WIDGET,

    ACTIVE_ORDER_CHANGED_EVENT,
    ORDER_DETAILS,
    ACTIVE_ORDERS_LIST,
    CHANGE_ORDER_REQUEST,
    TICKET_DETAILS;
}
