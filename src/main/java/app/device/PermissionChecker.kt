package app.device

typealias PermissionChecker = permissions.PermissionChecker
