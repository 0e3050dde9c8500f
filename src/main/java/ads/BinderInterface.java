/*
 * Declares a binder-capable type that adds no methods to IInterface.
 */
package ads;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
