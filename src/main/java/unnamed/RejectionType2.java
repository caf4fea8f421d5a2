package unnamed;

public enum RejectionType2
        implements com.google.protobuf.Internal.EnumLite {
    REJECTION_TYPE_UNSPECIFIED(0),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static RejectionType2 forNumber(int value) {
        switch (value) {
            case 0:
                return REJECTION_TYPE_UNSPECIFIED;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            RejectionType2> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    RejectionType2>() {
                @Override
                public RejectionType2 findValueByNumber(int number) {
                    return RejectionType2.forNumber(number);
                }
            };

    private final int value;

    private RejectionType2(int value) {
        this.value = value;
    }
}
