/*
 * Defines a protobuf-lite message with two nested messages, a ChatPlainText under field 1 and a
 * ChatLocation under field 2. Both getters substitute the nested type's shared default instance
 * when the field is unset. Callers therefore get an object rather than null, and cannot tell an
 * unset field from one holding defaults by the getter alone. dynamicMethod serves the protobuf
 * runtime with instances, builders, the layout description and a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChatMessageContent extends
        GeneratedMessageLite<ChatMessageContent, ChatMessageContent.Builder> implements
        MessageLiteOrBuilder {
    private ChatMessageContent() {

    }

    public static final int PLAIN_TEXT_FIELD_NUMBER = 1;
    private ChatPlainText plainText_;

    public ChatPlainText getPlainText() {
        // For example, bytes with only field 2 leave plainText_ null, and this returns
        // ChatPlainText's default instance.
        return plainText_ == null ? ChatPlainText.getDefaultInstance() : plainText_;
    }

    public static final int LOCATION_FIELD_NUMBER = 2;
    private ChatLocation location_;

    public ChatLocation getLocation() {
        // Same fallback as getPlainText, using ChatLocation's default, whose coordinates are 0.0f.
        return location_ == null ? ChatLocation.getDefaultInstance() : location_;
    }

    public static ChatMessageContent parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatMessageContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ChatMessageContent, Builder> implements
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
                return new ChatMessageContent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // The names must match the two private fields exactly, in the order the info
                // string pairs them with.
                Object[] objects = new Object[]{"plainText_", "location_"};
                String info = "\0\2\0\0\1\2\2\0\0\0\1\11\2\11";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Created lazily with double-checked locking on the class, so at most one parser
                // is made. PARSER is volatile so other threads see it fully built.
                Parser<ChatMessageContent> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatMessageContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ChatMessageContent>(DEFAULT_INSTANCE);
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

    private static final ChatMessageContent DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ChatMessageContent();
        GeneratedMessageLite.registerDefaultInstance(ChatMessageContent.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ChatMessageContent> PARSER;
}
