/*
 * Maps what a third party pays for to wire numbers, 0 for unspecified and 1 for parcel delivery,
 * with UNRECOGNIZED for other values. forNumber reads a number and getNumber gives one back.
 */
package unnamed;

public enum ThirdPartyPaysFor
        implements com.google.protobuf.Internal.EnumLite {
    THIRD_PARTY_PAYS_FOR_UNSPECIFIED(0),
    THIRD_PARTY_PAYS_FOR_PARCEL_DELIVERY(1),
    UNRECOGNIZED(-1),
    ;


    @Override
    public final int getNumber() {
        // The -1 given to UNRECOGNIZED is only a marker and is never returned.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ThirdPartyPaysFor forNumber(int value) {
        switch (value) {
            case 0:
                return THIRD_PARTY_PAYS_FOR_UNSPECIFIED;
            case 1:
                return THIRD_PARTY_PAYS_FOR_PARCEL_DELIVERY;
            // Any number other than 0 or 1, e.g. -1 or 5, yields null rather than UNRECOGNIZED.
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            ThirdPartyPaysFor> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    ThirdPartyPaysFor>() {
                // Delegates to forNumber, so an unknown number gives null here too.
                @Override
                public ThirdPartyPaysFor findValueByNumber(int number) {
                    return ThirdPartyPaysFor.forNumber(number);
                }
            };


    private final int value;

    private ThirdPartyPaysFor(int value) {
        this.value = value;
    }

}
