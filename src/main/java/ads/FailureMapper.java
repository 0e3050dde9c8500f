/*
 * Unwraps an ExecutionException into a failed future of its cause; getClass() throws
 * NullPointerException when there is no cause.
 */
package ads;

import java.util.concurrent.ExecutionException;

public final class FailureMapper implements AsyncTransform {
  public static final FailureMapper INSTANCE = new FailureMapper();

  @Override
  public ResultFuture apply(Object input) {
    ExecutionException e = (ExecutionException) input;
    Throwable cause = e.getCause();
    cause.getClass();
    return new FailedFuture(cause);
  }
}
