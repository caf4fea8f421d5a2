/*
 * Holds a reactivation allowance: a total count, a used count and a reactivation time stored as a
 * long. The three getters return stored values, and the class does not relate used to total or
 * convert the time. The protobuf lite runtime builds and parses instances through dynamicMethod.
 * Callers can reach the shared all-default instance through getDefaultInstance.
 */
package unnamed;

public final class ReactivationStatus extends
        com.google.protobuf.GeneratedMessageLite<ReactivationStatus, ReactivationStatus.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  /**
   * There are no string or message fields, so every field keeps Java's zero default (0 or 0L)
   * until the runtime fills it.
   */
  private ReactivationStatus() {
  }
  public static final int TOTAL_FIELD_NUMBER = 1;
  private int total_;
  /**
   * Общее количество
   *
   * @return The total.
   */
  public int getTotal() {
    return total_;
  }

  public static final int USED_FIELD_NUMBER = 2;
  private int used_;
  /**
   * Количество уже использованных реактиваций
   *
   * @return The used.
   */
  public int getUsed() {
    return used_;
  }

  public static final int REACTIVATION_AT_FIELD_NUMBER = 3;
  private long reactivationAt_;
  /**
   * Время реактивации
   *
   * @return The reactivationAt.
   */
  public long getReactivationAt() {
    // A raw long with no conversion. When unset it reads as 0L.
    return reactivationAt_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ReactivationStatus, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReactivationStatus();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Names in field-number order 1, 2, 3, paired by the runtime with the info string's
          // entries.
          Object[] objects = new Object[]{"total_", "used_", "reactivationAt_"};
          java.lang.String info = "\0\3\0\0\1\3\3\0\0\0\1\4\2\4\3\2";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazy, double-checked creation of the single stored parser on the volatile PARSER field.
        com.google.protobuf.Parser<ReactivationStatus> parser = PARSER;
        if (parser == null) {
          synchronized (ReactivationStatus.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ReactivationStatus>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Every instance is reported as initialized.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final ReactivationStatus DEFAULT_INSTANCE;
  static {
    // The default instance is created and registered once when the class loads, so
    // getDefaultInstance and the builders share it.
    ReactivationStatus defaultInstance = new ReactivationStatus();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ReactivationStatus.class, defaultInstance);
  }

  public static ReactivationStatus getDefaultInstance() {
    // Returns the shared instance whose fields are all zero, which also serves as the starting
    // point for every builder.
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ReactivationStatus> PARSER;
}
