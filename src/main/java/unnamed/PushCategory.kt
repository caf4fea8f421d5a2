package unnamed

typealias PushCategory = NotificationCategory
