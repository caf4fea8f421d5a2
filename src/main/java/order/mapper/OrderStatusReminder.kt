package order.mapper

/** Named only by DriverApi's signatures; no caller reads its members. */
class OrderStatusReminder
