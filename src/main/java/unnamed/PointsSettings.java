/*
 * Protobuf-lite message holding one boolean and four int settings, read through plain getters.
 * parseFrom decodes bytes against DEFAULT_INSTANCE. The runtime uses dynamicMethod to make blank
 * instances, learn the field layout from the name array and layout string, and obtain a parser
 * that is built once and then shared. DEFAULT_INSTANCE is created and registered in the static
 * initializer, so it exists before any of those calls.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PointsSettings extends
        GeneratedMessageLite<PointsSettings, PointsSettings.Builder> implements
        MessageLiteOrBuilder {
    private PointsSettings() {

    }

    /**
     * Fields left out of the input keep Java defaults: false for isActive_ and 0 for each int.
     */
    private boolean isActive_;
    /**
     * Stored exactly as decoded; this class checks no range, so negative values pass through
     * unchanged.
     */
    private int minLimit_;
    private int pointsForCompletion_;
    private int pointsForRejection_;
    private int pointsForCancellation_;

    public boolean getIsActive() {
        return isActive_;
    }

    public int getMinLimit() {
        return minLimit_;
    }

    public int getPointsForCompletion() {
        return pointsForCompletion_;
    }

    public int getPointsForRejection() {
        return pointsForRejection_;
    }

    public int getPointsForCancellation() {
        return pointsForCancellation_;
    }


    public static PointsSettings parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed input instead of returning a partial
        // message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PointsSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<PointsSettings, Builder> implements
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
                return new PointsSettings();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // The five names must match the private fields one for one, because the runtime
                // binds each entry to the field with that name.
                Object[] objects = new Object[]{"isActive_", "minLimit_", "pointsForCompletion_", "pointsForRejection_", "pointsForCancellation_"};
                String info = "\0\5\0\0\1\5\5\0\0\0\1\7\2\4\3\4\4\4\5\4";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PointsSettings> parser = PARSER;
                // Double-checked creation: only a thread that finds PARSER null locks the class
                // and re-reads it before building the parser.
                if (parser == null) {
                    synchronized (PointsSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<PointsSettings>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Every instance is treated as initialized, so parsing never rejects input for
                // missing fields.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final PointsSettings DEFAULT_INSTANCE;

    static {
        // Runs once when the class loads, before getDefaultInstance, parseFrom or a Builder can
        // use this instance.
        DEFAULT_INSTANCE = new PointsSettings();
        GeneratedMessageLite.registerDefaultInstance(PointsSettings.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<PointsSettings> PARSER;
}
