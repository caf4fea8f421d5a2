/*
 * Maps payment kinds between the wire numbers 0 to 3 and enum constants. forNumber translates a
 * number into a constant, getNumber reverses it, and UNRECOGNIZED marks numbers outside that
 * range.
 */
package unnamed;

public enum PaymentType2
        implements com.google.protobuf.Internal.EnumLite {
    PAYMENT_TYPE_DTO_UNSPECIFIED(0),
    PAYMENT_TYPE_DTO_CASH(1),
    PAYMENT_TYPE_DTO_CASHLESS(2),
    PAYMENT_TYPE_DTO_MIXED(3),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED, since its -1 must never be written out as a real payment
        // number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static PaymentType2 forNumber(int value) {
        switch (value) {
            case 0:
                return PAYMENT_TYPE_DTO_UNSPECIFIED;
            case 1:
                return PAYMENT_TYPE_DTO_CASH;
            case 2:
                return PAYMENT_TYPE_DTO_CASHLESS;
            case 3:
                return PAYMENT_TYPE_DTO_MIXED;
            default:
                // Numbers beyond 3, or below 0, return null and are left for the caller to handle.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            PaymentType2> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    PaymentType2>() {
                @Override
                public PaymentType2 findValueByNumber(int number) {
                    // Delegates to forNumber so both lookups share one table of numbers.
                    return PaymentType2.forNumber(number);
                }
            };

    private final int value;

    private PaymentType2(int value) {
        this.value = value;
    }
}
