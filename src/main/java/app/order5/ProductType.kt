package app.order5

sealed class ProductType {
	data class Unhandled(val product: String) : ProductType()
	data class Handled(val product: CarCategory) : ProductType()
	
	companion object {
		fun standard(): ProductType = Handled(CarCategory.STANDARD)
		fun fromCode(productCode: String): ProductType {
			// Matching ignores case, so "premium" gives Handled(COMFORT); an unknown code is kept
			// verbatim as Unhandled.
			return CarCategory.fromLabel(productCode)?.let { Handled(it) } ?: Unhandled(productCode)
		}
		fun fromCategory(product: CarCategory): ProductType = Handled(product)
		fun isDeliveryProduct(productType: ProductType?): Boolean = productType?.isDelivery == true
	
		val ProductType.category: CarCategory?
			get() = (this as? Handled)?.product
	
		/**
		 * Unhandled is never standard, delivery or driver.
		 */
		val ProductType.isStandard: Boolean
			get() = (this as? Handled)?.product == CarCategory.STANDARD
		val ProductType.isDelivery: Boolean
			get() = (this as? Handled)?.product == CarCategory.DELIVERY
		val ProductType.isDriver: Boolean
			get() = (this as? Handled)?.product == CarCategory.DRIVER
	
		/**
		 * Handled gives the canonical label, so "premium" comes back as "Premium"; Unhandled
		 * returns its stored code unchanged.
		 */
		fun ProductType.toCode(): String =
			when (this) {
				is Handled -> product.label
				is Unhandled -> product
			}
	}
	
	/**
	 * @param label product code representation
	 */
	enum class CarCategory(val label: String) {
		ECONOM("Econom"),
		STANDARD("Standard"),
		/**
		 * This label is "Premium", not "Comfort".
		 */
		COMFORT("Premium"),
		WAGON("Wagon"),
		DELIVERY("Delivery"),
		MINIVAN("MiniVan"),
		BUSINESS("Business"),
		DRIVER("Driver"),
		KIDS("Kids"),
		GREEN("Green"),
		COVID_PROTECTED("CovidProtected"),
		TAXI("Taxi"),
		EVACUATION("Evacuation"),
		VOLUNTEER("Volunteer"),
		INCLUSIVE("Inclusive"),
		PRIME("Prime"),
		COMFORT_PLUS("Comfortplus"),
		ENGINE_START("EngineStart"),
		TYRE_INFLATION("TyreInflation");
		
		companion object {
			/**
			 * Labels differ even ignoring case, so at most one entry matches; otherwise null.
			 */
			fun fromLabel(type: String): CarCategory? =
				entries.firstOrNull { it.label.equals(type, ignoreCase = true) }
		}
	}
}
