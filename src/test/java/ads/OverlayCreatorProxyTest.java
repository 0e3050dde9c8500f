/*
 * Checks how OverlayCreatorProxy turns a binder into an interface. Null gives null, and a local
 * binder whose attached interface is an OverlayCreatorService gives that same object. Every other
 * binder comes back wrapped in an OverlayCreatorRemote.
 */
package ads;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayCreatorProxyTest {
  static final String DESCRIPTOR = "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator";

  @Test
  public void asInterfaceGivesLocalOrRemote() {
    OverlayCreatorProxy proxy = new OverlayCreatorProxy();
    assertEquals("com.google.android.gms.ads.AdOverlayCreatorImpl", proxy.implClassName);
    assertNull(proxy.asInterface(null));

    Binder local = new Binder();
    OverlayCreatorService service = () -> local;
    local.attachInterface(service, DESCRIPTOR);
    assertSame(service, proxy.asInterface(local));

    IBinder remote = new Binder();
    OverlayCreatorRemote wrapped = (OverlayCreatorRemote) proxy.asInterface(remote);
    assertSame(remote, wrapped.asBinder());

    // A local object that is not the service is wrapped too.
    Binder other = new Binder();
    other.attachInterface(() -> other, DESCRIPTOR);
    // The lambda attached here is only an IInterface, so a matching descriptor alone does not
    // return it unwrapped.
    assertSame(other, ((OverlayCreatorRemote) proxy.asInterface(other)).asBinder());
  }
}
