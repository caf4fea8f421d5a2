package palette

typealias AppColors = app.theme.AppColors
