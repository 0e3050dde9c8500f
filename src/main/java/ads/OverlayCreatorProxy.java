/*
 * Turns a binder into an overlay-creator interface. asInterface returns the local implementation
 * when the binder holds one, otherwise it wraps the binder in OverlayCreatorRemote; a null binder
 * yields null.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;

import dynamic.InterfaceFactory;

public final class OverlayCreatorProxy extends InterfaceFactory {
  public OverlayCreatorProxy() {
    super("com.google.android.gms.ads.AdOverlayCreatorImpl");
  }

  @Override
  public final Object asInterface(IBinder binder) {
    Object object = null;
    if (binder != null) {
      IInterface iface =
          binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
      object = iface instanceof OverlayCreatorService
          ? (OverlayCreatorService) iface : new OverlayCreatorRemote(binder);
    }
    return (OverlayCreatorService) object;
  }
}
