/*
 * Converts between the numbers of a protobuf enum for chat message kinds and its constants: 0
 * unspecified, 1 plain text, 2 location. forNumber returns null for other numbers, which
 * ChatMessageDto.getMessageType replaces with UNRECOGNIZED. getNumber throws for UNRECOGNIZED.
 */
package unnamed;

public enum ChatMessageType
        implements com.google.protobuf.Internal.EnumLite {
    CHAT_MESSAGE_TYPE_DTO_UNSPECIFIED(0),
    CHAT_MESSAGE_TYPE_DTO_PLAIN_TEXT(1),
    CHAT_MESSAGE_TYPE_DTO_LOCATION(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            // The -1 stored for UNRECOGNIZED is never returned, since this check throws first.
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ChatMessageType forNumber(int value) {
        switch (value) {
            case 0:
                return CHAT_MESSAGE_TYPE_DTO_UNSPECIFIED;
            case 1:
                return CHAT_MESSAGE_TYPE_DTO_PLAIN_TEXT;
            case 2:
                return CHAT_MESSAGE_TYPE_DTO_LOCATION;
            default:
                // Any number outside 0 to 2, for example 3, lands here and gives null.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            ChatMessageType> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    ChatMessageType>() {
                // Lets the protobuf runtime resolve numbers through forNumber.
                @Override
                public ChatMessageType findValueByNumber(int number) {
                    return ChatMessageType.forNumber(number);
                }
            };

    private final int value;

    private ChatMessageType(int value) {
        this.value = value;
    }
}
