package unnamed;

public enum RejectionReason
        implements com.google.protobuf.Internal.EnumLite {
    ORDER_CHANGEREQUEST_REJECTED_REASON_DTO_UNSPECIFIED(0),
    ORDER_CHANGEREQUEST_REJECTED_REASON_DTO_DRIVER_REJECT(1),
    ORDER_CHANGEREQUEST_REJECTED_REASON_DTO_TIMEOUT(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws rather than return -1, so the placeholder can never be encoded as if it were a
        // real reason.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static RejectionReason forNumber(int value) {
        switch (value) {
            case 0:
                return ORDER_CHANGEREQUEST_REJECTED_REASON_DTO_UNSPECIFIED;
            case 1:
                return ORDER_CHANGEREQUEST_REJECTED_REASON_DTO_DRIVER_REJECT;
            case 2:
                return ORDER_CHANGEREQUEST_REJECTED_REASON_DTO_TIMEOUT;
            default:
                // Numbers outside 0 to 2 give null, and the caller decides whether to fall back to
                // UNRECOGNIZED.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            RejectionReason> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    RejectionReason>() {
                @Override
                public RejectionReason findValueByNumber(int number) {
                    // Uses forNumber so this lookup and the static method cannot disagree.
                    return RejectionReason.forNumber(number);
                }
            };

    private final int value;

    private RejectionReason(int value) {
        this.value = value;
    }
}
