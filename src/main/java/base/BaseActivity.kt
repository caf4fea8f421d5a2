package base

typealias BaseActivity = app.dialog.BaseActivity
