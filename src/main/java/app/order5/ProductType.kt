/*
 * Wraps a product code as either a known CarCategory or the unrecognised raw string, with
 * companion helpers to build, classify and print it. Category checks read only Handled values:
 * getCategory returns null for Unhandled or null input, so every equality test against a category
 * is false for them.
 */
package app.order5

sealed class ProductType {
	data class Unhandled(val product: String) : ProductType()
	data class Handled(val product: CarCategory) : ProductType()
	
	companion object {
		fun standard(): ProductType = Handled(CarCategory.STANDARD)
		fun fromCode(productCode: String): ProductType {
			// "comfortplus" becomes Handled(COMFORT_PLUS) because matching ignores case, while
			// "Sedan" stays Unhandled("Sedan").
			return CarCategory.fromLabel(productCode)?.let { Handled(it) } ?: Unhandled(productCode)
		}
		fun fromCategory(product: CarCategory): ProductType = Handled(product)
	
		fun getCategory(productType: ProductType?): CarCategory? = (productType as? Handled)?.product
	
		/**
		 * Null and Unhandled input both give false here.
		 */
		fun isStandard(productType: ProductType?): Boolean = getCategory(productType) == CarCategory.STANDARD
		fun isDelivery(productType: ProductType?): Boolean = getCategory(productType) == CarCategory.DELIVERY
		fun isDeliveryProduct(productType: ProductType?): Boolean = isDelivery(productType)
		fun isDriver(productType: ProductType?): Boolean = getCategory(productType) == CarCategory.DRIVER

		fun carCategoryOf(productType: ProductType?): CarCategory? = getCategory(productType)

		/** Any product other than the standard one is shown as active. */
		fun isActive(productType: ProductType?): Boolean = !isStandard(productType)

		/** The offer shows the comment of a product the app knows in its legacy comment view. */
		fun isCommentSupported(productType: ProductType?): Boolean = productType is Handled

		/** An unknown product is described by its code. */
		fun describe(productType: ProductType): String = toCode(productType)
	
		/**
		 * Handled values print their enum label, not the text first parsed, so
		 * toCode(fromCode("PREMIUM")) gives "Premium"; Unhandled values return their code
		 * unchanged.
		 */
		fun toCode(type: ProductType): String =
			when (type) {
				is Handled -> type.product.label
				is Unhandled -> type.product
			}
	}
	
	/**
	 * @param label product code representation
	 */
	enum class CarCategory(val label: String) {
		ECONOM("Econom"),
		STANDARD("Standard"),
		/**
		 * The label differs from the name, so fromCode("Premium") yields COMFORT and
		 * fromCode("Comfort") stays Unhandled.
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
			 * Returns the first entry whose label equals the input ignoring case, or null when
			 * none does.
			 */
			fun fromLabel(type: String): CarCategory? =
				entries.firstOrNull { it.label.equals(type, ignoreCase = true) }
		}
	}
}
