/*
 * Pairs two guarantee bonus milestones in one protobuf lite message: a current milestone and a
 * maximum limit, each a nested GuaranteeBonusMilestone. parseFrom passes bytes to the runtime,
 * which creates the instance via dynamicMethod and sets the two fields by the names listed there.
 * The getters return the shared default milestone, with zero orders and a zero amount, whenever a
 * field was not set. That way callers can read both values without null checks.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GuaranteeBonusProgress extends
        GeneratedMessageLite<GuaranteeBonusProgress, GuaranteeBonusProgress.Builder> implements
        MessageLiteOrBuilder {
    private GuaranteeBonusProgress() {

    }

    public static final int CURRENT_FIELD_NUMBER = 1;
    /**
     * Stays null until parsing sets it, so read it through getCurrent, which substitutes the
     * default.
     */
    private GuaranteeBonusMilestone current_;

    public GuaranteeBonusMilestone getCurrent() {
        // Because null is replaced by the default instance, this getter cannot tell an absent
        // milestone from one sent with both values at zero.
        return current_ == null ? GuaranteeBonusMilestone.getDefaultInstance() : current_;
    }

    public static final int MAX_LIMIT_FIELD_NUMBER = 2;
    /**
     * Follows the same null-until-set rule as current_.
     */
    private GuaranteeBonusMilestone maxLimit_;

    public GuaranteeBonusMilestone getMaxLimit() {
        // On an empty message both getters return the same default milestone. Comparing current
        // against the limit then compares zero with zero.
        return maxLimit_ == null ? GuaranteeBonusMilestone.getDefaultInstance() : maxLimit_;
    }

    public static GuaranteeBonusProgress parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GuaranteeBonusProgress getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<GuaranteeBonusProgress, Builder> implements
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
                return new GuaranteeBonusProgress();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Only field names are listed here. Unlike the repeated message fields elsewhere
                // in this document, these singular message fields are not followed by an element
                // class.
                Object[] objects = new Object[]{"current_", "maxLimit_"};
                String info = "\0\2\0\0\1\2\2\0\0\0\1\11\2\11";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Builds the parser at most once under the class lock and publishes it through the
                // volatile PARSER.
                Parser<GuaranteeBonusProgress> parser = PARSER;
                if (parser == null) {
                    synchronized (GuaranteeBonusProgress.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<GuaranteeBonusProgress>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Always reports initialized, since neither this message nor the nested milestone has
            // required fields.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final GuaranteeBonusProgress DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new GuaranteeBonusProgress();
        GeneratedMessageLite.registerDefaultInstance(GuaranteeBonusProgress.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<GuaranteeBonusProgress> PARSER;
}
