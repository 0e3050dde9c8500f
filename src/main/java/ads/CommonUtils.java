package ads;

import java.util.Objects;

final class CommonUtils {
  private CommonUtils() {
  }

  /** Null-safe equality: two nulls are equal. */
  static boolean areEqual(Object a, Object b) {
    return Objects.equals(a, b);
  }
}
