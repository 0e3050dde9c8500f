package dynamic;

import android.os.IBinder;

/** Turns a binder into the interface it serves; names the class that implements it. */
public abstract class InterfaceFactory {
  public final String implClassName;

  protected InterfaceFactory(String implClassName) {
    this.implClassName = implClassName;
  }

  public abstract Object asInterface(IBinder binder);
}
