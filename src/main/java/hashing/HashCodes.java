package hashing;

public final class HashCodes {
  private HashCodes() {
  }

  /** The first step of a 17/31 hash: (base + s.hashCode()) * mult. */
  public static int mix(String s, int base, int mult) {
    return (base + s.hashCode()) * mult;
  }
}
