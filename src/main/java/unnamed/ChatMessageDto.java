/*
 * Defines a protobuf-lite message for one chat message under field numbers 1 to 7. It holds two
 * longs, messageId_ and sentAt_, three strings for the random id, sender id and status, the
 * message type kept as a raw int, and a nested ChatMessageContent. Getters hide the raw storage:
 * getMessageType maps the int through ChatMessageType, and getContent substitutes a default
 * instance for an unset field. As in the other messages, dynamicMethod serves the protobuf runtime
 * and the static block registers the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChatMessageDto extends
        GeneratedMessageLite<ChatMessageDto, ChatMessageDto.Builder> implements
        MessageLiteOrBuilder {
    private ChatMessageDto() {
        // The three strings start non-null, so their getters return a string even on the default
        // instance.
        randomId_ = "";
        senderId_ = "";
        status_ = "";
    }

    public static final int MESSAGE_ID_FIELD_NUMBER = 1;
    private long messageId_;

    public long getMessageId() {
        return messageId_;
    }

    public static final int RANDOM_ID_FIELD_NUMBER = 2;
    private String randomId_;

    public String getRandomId() {
        return randomId_;
    }

    public static final int SENDER_ID_FIELD_NUMBER = 3;
    private String senderId_;

    public String getSenderId() {
        return senderId_;
    }

    public static final int STATUS_FIELD_NUMBER = 4;
    private String status_;

    public String getStatus() {
        return status_;
    }

    public static final int SENT_AT_FIELD_NUMBER = 5;
    private long sentAt_;

    public long getSentAt() {
        return sentAt_;
    }

    public static final int MESSAGE_TYPE_FIELD_NUMBER = 6;
    /**
     * Stored as the wire int rather than the enum, so numbers ChatMessageType lacks are kept as
     * received.
     */
    private int messageType_;

    public ChatMessageType getMessageType() {
        // For example, 2 maps to CHAT_MESSAGE_TYPE_DTO_LOCATION. A 9 has no constant, so forNumber
        // returns null and the getter answers UNRECOGNIZED.
        ChatMessageType result = ChatMessageType.forNumber(messageType_);
        return result == null ? ChatMessageType.UNRECOGNIZED : result;
    }

    public static final int CONTENT_FIELD_NUMBER = 7;
    private ChatMessageContent content_;

    public ChatMessageContent getContent() {
        // An unset content gives the shared default ChatMessageContent, whose own getters return
        // defaults in turn.
        return content_ == null ? ChatMessageContent.getDefaultInstance() : content_;
    }

    public static ChatMessageDto parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatMessageDto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ChatMessageDto, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatMessageDto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // One name per field in field-number order, 1 to 7. A field added to the class
                // needs its name here and a matching entry in the info string.
                Object[] objects = new Object[]{"messageId_", "randomId_", "senderId_", "status_", "sentAt_", "messageType_", "content_"};
                String info = "\0\7\0\0\1\7\7\0\0\0\1\2\2\u0208\3\u0208\4\u0208\5\2\6\14\7\11";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // The parser is built once, lazily, under double-checked locking on the class.
                Parser<ChatMessageDto> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatMessageDto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ChatMessageDto>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final ChatMessageDto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ChatMessageDto();
        GeneratedMessageLite.registerDefaultInstance(ChatMessageDto.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ChatMessageDto> PARSER;
}
