package notifications

typealias PermissionChecker = permissions.PermissionChecker
