/*
 * Maps the protobuf wire numbers 0, 1 and 2 of a text message type to constants and back.
 * UNRECOGNIZED covers every other number and has no number of its own, so getNumber throws for it
 * and forNumber returns null for numbers it lacks.
 */
package unnamed;

public enum TextMessageType
        implements com.google.protobuf.Internal.EnumLite {
    TEXT_MESSAGE_TYPE_UNSPECIFIED(0),
    TEXT_MESSAGE_TYPE_BUYOUT(1),
    TEXT_MESSAGE_TYPE_SOS(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED's -1 is never a wire number, so it is refused here instead of being
        // returned.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static TextMessageType forNumber(int value) {
        switch (value) {
            case 0:
                return TEXT_MESSAGE_TYPE_UNSPECIFIED;
            case 1:
                return TEXT_MESSAGE_TYPE_BUYOUT;
            case 2:
                return TEXT_MESSAGE_TYPE_SOS;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            TextMessageType> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    TextMessageType>() {
                @Override
                public TextMessageType findValueByNumber(int number) {
                    return TextMessageType.forNumber(number);
                }
            };

    private final int value;

    private TextMessageType(int value) {
        this.value = value;
    }
}
