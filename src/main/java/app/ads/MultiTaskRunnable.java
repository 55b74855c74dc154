/*
 * Runs one of seven actions chosen by kind on a single target object. The actions are: resuming a
 * BaseAdView's remote manager, computing a shared flag once, committing pending session state,
 * scheduling work on an executor, clearing a flag, handing a native view to the listener for its
 * template id, or calling w on a cr2. Each branch casts target to its own type, so kind and target
 * must be paired correctly.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.bq0;
import com.google.android.gms.internal.ads.ce0;
import com.google.android.gms.internal.ads.cr2;
import com.google.android.gms.internal.ads.ez;
import com.google.android.gms.internal.ads.fo;
import com.google.android.gms.internal.ads.gq0;
import com.google.android.gms.internal.ads.ho;
import com.google.android.gms.internal.ads.ih;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.jw1;
import com.google.android.gms.internal.ads.ko;
import com.google.android.gms.internal.ads.mq0;
import com.google.android.gms.internal.ads.nh0;
import com.google.android.gms.internal.ads.q40;
import com.google.android.gms.internal.ads.se;
import com.google.android.gms.internal.ads.tb;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.ws;
import com.google.android.gms.internal.ads.xk;
import com.google.android.gms.internal.ads.xq1;

import java.util.Map;

import client.AdViewDelegate;
import client.RemoteAdManager;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Runs under the session's own monitor and acts only when session.c.b is set. It then makes
     * five calls in fixed order on session.c.a, passing session.a first and session.b third. A
     * RemoteException stops the sequence at the failing call.
     */
    private void commitPending() {
        ih session = (ih) this.target;
        synchronized (session) {
            try {
                jh jhState = session.c;
                if (jhState.b) {
                    jhState.a.Z(session.a);
                    session.c.a.e0(0);
                    session.c.a.w(session.b);
                    session.c.a.o0();
                    session.c.a.e();
                }
            } catch (RemoteException e) {
                q40.h(3);
            }
        }
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                BaseAdView adView = (BaseAdView) target;
                // The inner try catches RemoteException from resume. The outer one catches
                // IllegalStateException from anywhere in the block and reports it with the
                // BaseAdView.resume tag.
                try {
                    AdViewDelegate delegate = adView.delegate;
                    try {
                        RemoteAdManager manager = delegate.manager;
                        // A delegate with no manager yet is left untouched.
                        if (manager != null) {
                            manager.resume();
                        }
                    } catch (RemoteException e) {
                        q40.g("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    ez.c(adView.getContext()).a("BaseAdView.resume", e);
                }
                break;
            case 1:
                tb state = (tb) target;
                // This is a double-checked test. The unlocked check skips the lock once state.b is
                // set, and the repeat under tb.c lets only one runner compute the value.
                if (state.b == null) {
                    synchronized (tb.c) {
                        if (state.b == null) {
                            boolean booleanValue;
                            try {
                                // If reading the setting throws IllegalStateException, the setting
                                // is treated as off.
                                booleanValue = ((Boolean) xk.R1.d()).booleanValue();
                            } catch (IllegalStateException e) {
                                booleanValue = false;
                            }
                            // Only reported as enabled when the setup below succeeded.
                            boolean ready = false;
                            if (booleanValue) {
                                try {
                                    // Any Throwable from xq1.a is swallowed, so a failure stores
                                    // FALSE instead of escaping run.
                                    tb.d = xq1.a(state.a.a, "ADSHIELD");
                                    ready = true;
                                } catch (Throwable ignored) {
                                }
                            }
                            state.b = Boolean.valueOf(ready);
                            // tb.c.open() is reached only by the runner that stored state.b, after
                            // storing it.
                            tb.c.open();
                        }
                    }
                    break;
                }
                break;
            case 2:
                commitPending();
                break;
            case 3:
                ce0 owner = (ce0) target;
                // getClass throws NullPointerException when owner is null, before anything is
                // submitted.
                owner.getClass();
                // The work runs later on owner.h as an se of kind 3 wrapping owner, not on this
                // thread.
                owner.h.execute(new se(3, owner));
                break;
            case 4:
                ((nh0) target).d = false;
                break;
            case 5:
                bq0 controller = (bq0) target;
                jw1 keys = bq0.G;
                try {
                    gq0 info = controller.j;
                    // The template id picks both the slot in controller.n and the value passed to
                    // it. For example, id 2 uses views.b with controller.p.c().
                    int templateId = info.B();
                    mq0 views = controller.n;
                    // Hands the matching view to the listener registered for the template id.
                    if (templateId == 1) {
                        // An empty slot means that id does nothing. Ids 1, 2 and 6 call
                        // controller.s() before handing over the value.
                        if (views.a != null) {
                            controller.s();
                            views.a.x0((ho) controller.o.c());
                        }
                    } else if (templateId == 2) {
                        if (views.b != null) {
                            controller.s();
                            views.b.r1((fo) controller.p.c());
                        }
                    } else if (templateId == 3) {
                        String name = info.U();
                        // Template 3 finds its listener in views.f by the name from info.U(). When
                        // info.N() is non-null, it first calls C with Google and true.
                        if ((vo) views.f.get(name) != null) {
                            if (info.N() != null) {
                                controller.C("Google", true);
                            }
                            String currentName = info.U();
                            ((vo) views.f.get(currentName)).D3((ko) controller.s.c());
                        }
                    } else if (templateId == 6) {
                        if (views.c != null) {
                            controller.s();
                            views.c.G3((jp) controller.q.c());
                        }
                    } else if (templateId == 7) {
                        at listener = views.e;
                        if (listener != null) {
                            listener.M2((ws) controller.r.c());
                        }
                    } else {
                        // Ids 4, 5 and any other unlisted value only report this message.
                        q40.c("Wrong native template id!");
                    }
                } catch (RemoteException e) {
                    q40.h(6);
                }
                break;
            default:
                cr2 instance = (cr2) target;
                Map map = cr2.P;
                instance.w();
                break;
        }
    }

    public MultiTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
