/*
 * Defines a protobuf-lite message holding a point as two floats, lat_ under field 1 and lng_ under
 * field 2, read through getLat and getLng. Parsing goes through parseFrom. Through dynamicMethod,
 * the protobuf runtime builds instances, builders, the layout description and a lazily created
 * shared parser. Unset coordinates read as 0.0f.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChatLocation extends
        GeneratedMessageLite<ChatLocation, ChatLocation.Builder> implements
        MessageLiteOrBuilder {
    private ChatLocation() {

    }

    /**
     * Field numbers are the tags used on the wire; changing one means data encoded earlier no
     * longer lands in this field.
     */
    public static final int LAT_FIELD_NUMBER = 1;
    private float lat_;

    public float getLat() {
        return lat_;
    }

    public static final int LNG_FIELD_NUMBER = 2;
    private float lng_;

    public float getLng() {
        return lng_;
    }

    public static ChatLocation parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatLocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ChatLocation, Builder> implements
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
                return new ChatLocation();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // The runtime reaches fields by these names, so each must match its private field
                // exactly and keep its place beside the info string.
                Object[] objects = new Object[]{"lat_", "lng_"};
                String info = "\0\2\0\0\1\2\2\0\0\0\1\1\2\1";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Checked again under the class lock so that threads racing here still create one
                // parser, published through the volatile field.
                Parser<ChatLocation> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatLocation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ChatLocation>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Initialization is reported as done and never recorded.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final ChatLocation DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ChatLocation();
        GeneratedMessageLite.registerDefaultInstance(ChatLocation.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ChatLocation> PARSER;
}
