// Stand-in for the push-messaging SDK's call result (no registry serves the SDK): data on success,
// an error otherwise. Java, as the SDK is, so that callers may read it as nullable or not.
package org.brarotro.mobile.messaging.mobileapi;

public class Result<T, E> {
    private final T data;
    private final E error;

    public Result(T data, E error) {
        this.data = data;
        this.error = error;
    }

    public T getData() { return data; }

    public E getError() { return error; }

    public boolean isSuccess() { return error == null; }
}
