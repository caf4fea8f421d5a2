/*
 * Holds a name and its data, both strings, as a protobuf lite message that the protobuf runtime
 * creates and fills through dynamicMethod. The runtime uses the default instance built in the
 * static block as the template for new instances, builders and the lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf lite message with a name and its data.
 */
public final class NamedData extends
        GeneratedMessageLite<
                NamedData, NamedData.Builder> implements
        MessageLiteOrBuilder {
    private NamedData() {
        // Both strings start empty instead of null, so getName and getData return "" when the
        // field was not set.
        name_ = "";
        data_ = "";
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;

    public String getName() {
        return name_;
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private String data_;

    public String getData() {
        return data_;
    }

    static NamedData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Hooks used by the protobuf lite runtime to build, describe and parse this message
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NamedData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Order and spelling must match the name_ and data_ fields, because the runtime
                // finds them by name.
                Object[] objects = new Object[]{"name_", "data_"};
                String info = "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NamedData> parser = PARSER;
                // The first caller creates the parser. The recheck under the lock and the volatile
                // PARSER keep every later caller on that same object.
                if (parser == null) {
                    synchronized (NamedData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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
            // Any other request from the runtime is not supported by this message.
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    NamedData, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final NamedData DEFAULT_INSTANCE;

    static {
        // Registering the instance lets the runtime look up the default by class before any
        // message is parsed.
        NamedData defaultInstance = new NamedData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                NamedData.class, defaultInstance);
    }

    private static volatile Parser<NamedData> PARSER;
}
