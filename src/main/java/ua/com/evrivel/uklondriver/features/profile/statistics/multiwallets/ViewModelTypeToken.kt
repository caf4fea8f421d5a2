package ua.com.evrivel.uklondriver.features.profile.statistics.multiwallets

import typetoken.TypeReference
import renvoto.MultiRenvoToViewModel

// Captures the generic view model type for the dependency lookup.
class ViewModelTypeToken : TypeReference<MultiRenvoToViewModel>()
