/*
 * Carries a schedule of commission programs as a protocol buffer lite message: one active
 * CommissionTier, one planned ProfitBudgetConfig, repeated lists of each, a delivery-confirmation
 * flag and a uid. parseFrom decodes bytes through the runtime. The runtime creates instances and
 * reads the field layout through dynamicMethod, all tied to the default instance from the static
 * block. The list getters hand back the stored lists themselves.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class ProgramSchedule extends
        GeneratedMessageLite<ProgramSchedule, ProgramSchedule.ProgramScheduleBuilder> implements MessageLiteOrBuilder {
    private static final ProgramSchedule DEFAULT_INSTANCE;
    public static final int ACTIVE_FIELD_NUMBER = 1;
    public static final int PLANNED_FIELD_NUMBER = 2;
    public static final int ACTIVE_PROGRAMS_FIELD_NUMBER = 3;
    public static final int PLANNED_PROGRAMS_FIELD_NUMBER = 4;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    private static volatile Parser<ProgramSchedule>
            PARSER;
    private int bitField0_;
    private CommissionTier active_;
    private ProfitBudgetConfig planned_;
    private Internal.ProtobufList<CommissionTier> activePrograms_;
    private Internal.ProtobufList<ProfitBudgetConfig> plannedPrograms_;
    private boolean requireDeliveryConfirmation_;
    private String uid_;

    private ProgramSchedule() {
        // Both lists start as the library's shared empty list rather than null, so the list
        // getters return an empty list when nothing was parsed.
        this.activePrograms_ = GeneratedMessageLite.emptyProtobufList();
        this.plannedPrograms_ = GeneratedMessageLite.emptyProtobufList();
        this.uid_ = "";
    }

    static ProgramSchedule getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static ProgramSchedule parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public List<CommissionTier> getActiveProgramsList() {
        // Returns the field itself, not a copy; callers should only read from it.
        return this.activePrograms_;
    }

    public List<ProfitBudgetConfig> getPlannedProgramsList() {
        return this.plannedPrograms_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProgramSchedule();
            case NEW_BUILDER:
                return new ProgramSchedule.ProgramScheduleBuilder();
            case BUILD_MESSAGE_INFO:
                // Each repeated message field is followed by its element class, which the runtime
                // needs to create list elements. Dropping or moving a class entry shifts every
                // later name against the info string, for example pairing
                // requireDeliveryConfirmation_ with the wrong slot.
                Object[] objects = new Object[]{"active_", "planned_", "activePrograms_", CommissionTier.class, "plannedPrograms_", ProfitBudgetConfig.class, "requireDeliveryConfirmation_", "uid_"};
                String info = "\0\6\0\0\1\u03ea\6\0\2\0\1\11\2\11\3\33\4\33\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info,
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ProgramSchedule> parser =
                        PARSER;
                // Fast path without locking once the parser exists. Under the lock PARSER is
                // checked again, so only one parser is ever stored.
                if (parser == null) {
                    synchronized (ProgramSchedule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always answers initialized; nothing is memoized because nothing is checked.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Must run before any parse, since parseFrom and every dynamicMethod case rely on
        // DEFAULT_INSTANCE being non-null.
        DEFAULT_INSTANCE = new ProgramSchedule();
        GeneratedMessageLite.registerDefaultInstance(ProgramSchedule.class, DEFAULT_INSTANCE);
    }

    public static final class ProgramScheduleBuilder extends
            GeneratedMessageLite.Builder<ProgramSchedule, ProgramSchedule.ProgramScheduleBuilder> implements MessageLiteOrBuilder {
        private ProgramScheduleBuilder() {
            // Private, so builders come only from the NEW_BUILDER case, each starting at the
            // default instance.
            super(ProgramSchedule.getDefaultInstanceInternal());
        }
    }
}
