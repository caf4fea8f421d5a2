package app.permissions

typealias PermissionChecker = permissions.PermissionChecker
