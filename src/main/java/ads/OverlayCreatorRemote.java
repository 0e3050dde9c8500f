package ads;

import android.os.IBinder;

/** The overlay-creator service in another process, reached through its binder. */
public final class OverlayCreatorRemote implements OverlayCreatorService {
  private final IBinder remote;

  public OverlayCreatorRemote(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
