/*
 * Describes an enrollment in a program with three string ids, a nested RangeLimits lifetime, an
 * EnrollmentStatus enum, a nested LimitStatus progress and a relevance flag, under field numbers 1
 * to 7. The protobuf runtime fills the private fields through the names in the BUILD_MESSAGE_INFO
 * array. The getters shield callers from unset values: nested messages fall back to their default
 * instances, and unknown status numbers become UNRECOGNIZED.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProgramEnrollment extends
    GeneratedMessageLite<
        ProgramEnrollment, ProgramEnrollment.Builder> implements
    MessageLiteOrBuilder {
  /**
   * The three ids start empty so their getters never return null; lifeTime_ and progress_ stay
   * null until a value is set.
   */
  private ProgramEnrollment() {
    id_ = "";
    programId_ = "";
    walletId_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * @return The id.
   */
  public String getId() {
    return id_;
  }

  public static final int PROGRAM_ID_FIELD_NUMBER = 2;
  private String programId_;
  /**
   * @return The programId.
   */
  public String getProgramId() {
    return programId_;
  }

  public static final int WALLET_ID_FIELD_NUMBER = 3;
  private String walletId_;
  /**
   * @return The walletId.
   */
  public String getWalletId() {
    return walletId_;
  }

  public static final int LIFE_TIME_FIELD_NUMBER = 4;
  private RangeLimits lifeTime_;
  /**
   * @return The lifeTime, or the default instance when unset.
   */
  public RangeLimits getLifeTime() {
    // Returning RangeLimits.getDefaultInstance() for a null field lets callers chain calls such as
    // getLifeTime() with no null check. The result cannot tell an unset field from one set to its
    // default.
    return lifeTime_ == null ? RangeLimits.getDefaultInstance() : lifeTime_;
  }

  public static final int STATUS_FIELD_NUMBER = 5;
  private int status_;
  /**
   * @return The status, or UNRECOGNIZED for an unknown wire value.
   */
  public EnrollmentStatus getStatus() {
    // A status number unknown to EnrollmentStatus makes forNumber return null, which is reported
    // as UNRECOGNIZED while status_ keeps the raw number.
    EnrollmentStatus result = EnrollmentStatus.forNumber(status_);
    return result == null ? EnrollmentStatus.UNRECOGNIZED : result;
  }

  public static final int PROGRESS_FIELD_NUMBER = 6;
  private LimitStatus progress_;
  /**
   * @return The progress, or the default instance when unset.
   */
  public LimitStatus getProgress() {
    // Works like getLifeTime: a null progress_ yields LimitStatus.getDefaultInstance().
    return progress_ == null ? LimitStatus.getDefaultInstance() : progress_;
  }

  public static final int IS_RELEVANT_FIELD_NUMBER = 7;
  private boolean isRelevant_;
  /**
   * @return The isRelevant.
   */
  public boolean getIsRelevant() {
    return isRelevant_;
  }

  private int bitField0_;

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProgramEnrollment();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The seven names run in field-number order from id_ (1) to isRelevant_ (7), and each
          // must match its private field, including the nested-message fields.
          Object[] objects = new Object[]{"id_", "programId_", "walletId_", "lifeTime_", "status_", "progress_", "isRelevant_"};
          String info =
              "\0\7\0\0\1\7\7\0\0\0\1\u0208\2\u0208\3\u0208\4\11\5\14\6\11\7\7";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ProgramEnrollment> parser = PARSER;
        // The parser is built once under the class lock, and the volatile field makes it visible
        // to all threads.
        if (parser == null) {
          synchronized (ProgramEnrollment.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProgramEnrollment>(
                      DEFAULT_INSTANCE);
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
    }
    throw new UnsupportedOperationException();
  }


  private static final ProgramEnrollment DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ProgramEnrollment();
    GeneratedMessageLite.registerDefaultInstance(
        ProgramEnrollment.class, DEFAULT_INSTANCE);
  }

  /**
   * Returns the shared instance registered in the static block, in which every string is empty,
   * both nested fields are null and the flag is false.
   */
  public static ProgramEnrollment getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ProgramEnrollment> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProgramEnrollment, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static ProgramEnrollment defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }
}
