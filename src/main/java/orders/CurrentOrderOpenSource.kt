package orders

import app.courier.orders.NotificationType

/** Where the current order screen was opened from: the notification or widget that started it. */
typealias CurrentOrderOpenSource = NotificationType
