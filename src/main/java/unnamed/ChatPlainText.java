/*
 * Defines a protobuf-lite message with one string field, message_ under field 1, read through
 * getMessage. parseFrom reads bytes into an instance and getDefaultInstance returns the shared
 * one. The protobuf runtime drives the rest through dynamicMethod: new instances, builders, the
 * layout description and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChatPlainText extends
        GeneratedMessageLite<ChatPlainText, ChatPlainText.Builder> implements
        MessageLiteOrBuilder {
    private ChatPlainText() {
        // Set in the constructor so getMessage returns a non-null string even before parsing and
        // on the default instance.
        message_ = "";
    }

    /**
     * Tag 1 on the wire; renumbering would stop text encoded earlier from landing in this field.
     */
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private String message_;

    public String getMessage() {
        return message_;
    }

    public static ChatPlainText parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatPlainText getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ChatPlainText, Builder> implements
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
                return new ChatPlainText();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Must name the private field exactly, since the runtime finds it by this name.
                Object[] objects = new Object[]{"message_"};
                String info = "\0\1\0\0\1\1\1\0\0\0\1\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Rechecked under the class lock so racing threads still create one parser.
                Parser<ChatPlainText> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatPlainText.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ChatPlainText>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized without storing anything.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final ChatPlainText DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ChatPlainText();
        // Registration lets the runtime find DEFAULT_INSTANCE by class; it runs once when the
        // class loads.
        GeneratedMessageLite.registerDefaultInstance(ChatPlainText.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ChatPlainText> PARSER;
}
