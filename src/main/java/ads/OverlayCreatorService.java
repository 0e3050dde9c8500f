package ads;

/**
 * The overlay-creator service, served by a binder under the descriptor
 * "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator".
 */
public interface OverlayCreatorService extends BinderInterface {
}
