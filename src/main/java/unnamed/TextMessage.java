/*
 * Defines a protobuf-lite message wrapping one string, message, and adds a public way to set it.
 * newBuilder creates a Builder from DEFAULT_INSTANCE; Builder.setMessage copies the builder's
 * instance on first write and then calls the private setter, which rejects null. Parsing, schema
 * and default lookup go through dynamicMethod.
 */
package unnamed;

public  final class TextMessage extends
        com.google.protobuf.GeneratedMessageLite<
                TextMessage, TextMessage.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder  {
    private TextMessage() {
        // Starts empty so getMessage never returns null, and setMessage keeps it that way by
        // rejecting null.
        message_ = "";
    }
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private String message_;
    /**
     * @return The message.
     */
    public String getMessage() {
        return message_;
    }

    private void setMessage(String value) {
        // getClass() throws NullPointerException for a null value, so null never reaches message_.
        value.getClass();
        message_ = value;
    }

    public static Builder newBuilder() {
        // createBuilder asks dynamicMethod for NEW_BUILDER, so each call returns a fresh Builder.
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"message_"};
                String info =
                        "\0\1\0\0\1\1\1\0\0\0\1\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TextMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TextMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    TextMessage, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder  {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setMessage(String value) {
            // copyOnWrite must run before the change; without it the write could land on a message
            // already returned by build() or on DEFAULT_INSTANCE itself.
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }
    }

    private static final TextMessage DEFAULT_INSTANCE;

    static {
        TextMessage defaultInstance = new TextMessage();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                TextMessage.class, defaultInstance);
    }

    static TextMessage getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Assigned under the class lock in GET_PARSER; volatile makes that assignment visible to
     * threads that skip the lock.
     */
    private static volatile com.google.protobuf.Parser<TextMessage> PARSER;
}
