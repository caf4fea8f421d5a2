package app.binding

/** The same binding as ua.com.evrivel.uklondriver.databinding.FragmentMainBinding (layout fragment_main). */
typealias FragmentMainBinding = ua.com.evrivel.uklondriver.databinding.FragmentMainBinding
