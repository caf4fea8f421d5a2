package ua.com.evrivel.uklondriver.base.presentation.databinding

/** The same binding as databinding.BottomSheetNavigatorBinding (layout bottom_sheet_navigator). */
typealias BottomSheetNavigatorBinding = databinding.BottomSheetNavigatorBinding
