/*
 * Holds an authentication token record as a protobuf-lite message with six string fields and one
 * long field, read through public getters and changed only through the nested Builder. Each
 * Builder setter calls copyOnWrite, then a package-level static helper that forwards to a private
 * write method, which stores the value. The protobuf runtime drives creation, schema lookup and
 * parsing through dynamicMethod, which hands back new instances, builders, the shared default
 * instance and a lazily created parser. parseFrom reads a message from a stream by way of the
 * registered default instance.
 */
package app.ixvalor;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

public final class AuthToken extends
    GeneratedMessageLite<AuthToken, AuthToken.Builder> implements
    MessageLiteOrBuilder {
  /**
   * String fields start out empty rather than null, so every string getter returns a non-null
   * value even before anything is written; expiresIn_ keeps the Java default of zero.
   */
  private AuthToken() {
    accessToken_ = "";
    refreshToken_ = "";
    clientId_ = "";
    tokenType_ = "";
    issued_ = "";
    expires_ = "";
  }

  /**
   * The field number constants are the protobuf tags for each field and must stay stable, or data
   * written earlier would be read into the wrong field.
   */
  public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
  private String accessToken_;
  public String getAccessToken() {
    return accessToken_;
  }
  private void writeAccessToken(
      String value) {
    // getClass throws NullPointerException on a null argument, so a null string is rejected before
    // the field changes; each string writer below does the same.
    value.getClass();

    accessToken_ = value;
  }

  public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
  private String refreshToken_;
  public String getRefreshToken() {
    return refreshToken_;
  }
  private void writeRefreshToken(
      String value) {
    value.getClass();

    refreshToken_ = value;
  }

  public static final int CLIENT_ID_FIELD_NUMBER = 3;
  private String clientId_;
  public String getClientId() {
    return clientId_;
  }
  private void writeClientId(
      String value) {
    value.getClass();

    clientId_ = value;
  }

  public static final int TOKEN_TYPE_FIELD_NUMBER = 4;
  private String tokenType_;
  public String getTokenType() {
    return tokenType_;
  }
  private void writeTokenType(
      String value) {
    value.getClass();

    tokenType_ = value;
  }

  public static final int EXPIRES_IN_FIELD_NUMBER = 5;
  private long expiresIn_;
  public long getExpiresIn() {
    return expiresIn_;
  }
  /**
   * A primitive long cannot be null, so unlike the string writers this one stores the value
   * without a check.
   */
  private void writeExpiresIn(long value) {

    expiresIn_ = value;
  }

  public static final int ISSUED_FIELD_NUMBER = 6;
  private String issued_;
  public String getIssued() {
    return issued_;
  }
  private void writeIssued(
      String value) {
    value.getClass();

    issued_ = value;
  }

  public static final int EXPIRES_FIELD_NUMBER = 7;
  private String expires_;
  public String getExpires() {
    return expires_;
  }
  private void writeExpires(
      String value) {
    value.getClass();

    expires_ = value;
  }

  public static AuthToken getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The runtime calls this with an operation code instead of using reflection; each case returns
   * what that operation needs, and any other code ends in UnsupportedOperationException.
   */
  @java.lang.Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AuthToken();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "accessToken_",
            "refreshToken_",
            "clientId_",
            "tokenType_",
            "expiresIn_",
            "issued_",
            "expires_",
        };
        String info =
            "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
        // second read inside the lock stops two threads from each creating and publishing a
        // parser.
        com.google.protobuf.Parser<AuthToken> parser = PARSER;
        if (parser == null) {
          synchronized (AuthToken.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AuthToken>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Returning 1 makes every instance report itself initialized, so building or parsing never
        // fails an initialization check, and the matching set operation has nothing to store.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<AuthToken, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(defaultInstanceForBuilder());
    }


    public Builder setAccessToken(
        String value) {
      // copyOnWrite makes the builder change its own instance rather than the shared default or a
      // message that was already built, so values handed out earlier stay unchanged.
      copyOnWrite();
      AuthToken.setAccessToken(instance, value);
      return this;
    }

    public Builder setRefreshToken(
        String value) {
      copyOnWrite();
      AuthToken.setRefreshToken(instance, value);
      return this;
    }

    public Builder setClientId(
        String value) {
      copyOnWrite();
      AuthToken.setClientId(instance, value);
      return this;
    }

    public Builder setTokenType(
        String value) {
      copyOnWrite();
      AuthToken.setTokenType(instance, value);
      return this;
    }


    public Builder setExpiresIn(long value) {
      copyOnWrite();
      AuthToken.setExpiresIn(instance, value);
      return this;
    }

    public Builder setIssued(
        String value) {
      copyOnWrite();
      AuthToken.setIssued(instance, value);
      return this;
    }

    public Builder setExpires(
        String value) {
      copyOnWrite();
      AuthToken.setExpires(instance, value);
      return this;
    }

  }

  /**
   * These package-level helpers let the nested Builder reach the private write methods through the
   * instance it holds.
   */
  static void setAccessToken(
      AuthToken instance,
      String value) {
    instance.writeAccessToken(value);
  }

  static void setRefreshToken(
      AuthToken instance,
      String value) {
    instance.writeRefreshToken(value);
  }

  static void setClientId(
      AuthToken instance,
      String value) {
    instance.writeClientId(value);
  }

  static void setTokenType(
      AuthToken instance,
      String value) {
    instance.writeTokenType(value);
  }

  static void setExpiresIn(AuthToken instance, long value) {
    instance.writeExpiresIn(value);
  }
  static void setIssued(
      AuthToken instance,
      String value) {
    instance.writeIssued(value);
  }

  static void setExpires(
      AuthToken instance,
      String value) {
    instance.writeExpires(value);
  }

  static AuthToken defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  private static final AuthToken DEFAULT_INSTANCE;

  static {
    // The default instance is created and registered when the class loads, so builders, the parser
    // and parseFrom all start from the same empty message.
    DEFAULT_INSTANCE = new AuthToken();
    registerDefaultInstance(
        AuthToken.class, DEFAULT_INSTANCE);
  }

  /**
   * Parsing goes through the protobuf library using the default instance as a template; malformed
   * input surfaces as an IOException.
   */
  public static AuthToken parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  /**
   * Stays null until the first GET_PARSER request creates it; volatile makes the published parser
   * visible to other threads.
   */
  private static volatile com.google.protobuf.Parser<AuthToken> PARSER;

}
