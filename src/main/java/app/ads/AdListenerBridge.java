package app.ads;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.q40;

import javax.annotation.concurrent.GuardedBy;

import client.ListenerProxy;
import client.RemoteController;

/** Holds a listener and hands it to the remote controller once one is attached. */
public final class AdListenerBridge {

  /**
   * Guards both fields so a listener set before or after the remote controller is attached still
   * reaches it exactly once per call.
   */
  public final Object lock = new Object();
  /** Remote side that receives the listener. */
  @Nullable @GuardedBy("lock") public RemoteController remoteAd;
  /** Listener handed to {@link #remoteAd}. */
  @Nullable @GuardedBy("lock") public Listener listener;

  /** Callbacks forwarded from the remote side; all of them do nothing by default. */
  public abstract static class Listener {
    public void onAdClosed() {}

    public void onAdClicked() {}

    public void onAdLoaded() {}
  }

  /** Stores the listener and passes it on to the remote controller, if there is one. */
  public final void setListener(@Nullable Listener listener) {
    synchronized (lock) {
      this.listener = listener;
      if (remoteAd != null) {
        try {
          // A null listener is still wrapped and sent, so clearing the listener also clears it on
          // the remote side.
          remoteAd.setListener(new ListenerProxy(listener));
        } catch (RemoteException e) {
          // A failed remote call is only logged; the stored listener stays set and is resent when
          // a new controller is attached.
          q40.h(6);
        }
      }
    }
  }

  /** Stores the remote controller and hands it the listener set so far, if any. */
  public final void setRemoteAd(@Nullable RemoteController remoteAd) {
    synchronized (lock) {
      this.remoteAd = remoteAd;
      if (this.listener != null) {
        // Reenters the same lock, which is allowed because Java monitors are reentrant.
        setListener(this.listener);
      }
    }
  }
}
