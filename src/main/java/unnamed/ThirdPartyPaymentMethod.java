/*
 * Maps third-party payment methods to wire numbers, 0 for unspecified and 1 for cash, with
 * UNRECOGNIZED for anything else. forNumber converts a number to a constant and getNumber converts
 * it back.
 */
package unnamed;

public enum ThirdPartyPaymentMethod
        implements com.google.protobuf.Internal.EnumLite {
    THIRD_PARTY_PAYMENT_METHOD_UNSPECIFIED(0),
    THIRD_PARTY_PAYMENT_METHOD_CASH(1),
    UNRECOGNIZED(-1),
    ;


    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real wire number, so getNumber throws rather than return -1.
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
    public static ThirdPartyPaymentMethod forNumber(int value) {
        switch (value) {
            case 0:
                return THIRD_PARTY_PAYMENT_METHOD_UNSPECIFIED;
            case 1:
                return THIRD_PARTY_PAYMENT_METHOD_CASH;
            // Numbers other than 0 and 1, e.g. 2, give null, so callers must handle null.
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            ThirdPartyPaymentMethod> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    ThirdPartyPaymentMethod>() {
                @Override
                public ThirdPartyPaymentMethod findValueByNumber(int number) {
                    return ThirdPartyPaymentMethod.forNumber(number);
                }
            };


    private final int value;

    private ThirdPartyPaymentMethod(int value) {
        this.value = value;
    }

}
