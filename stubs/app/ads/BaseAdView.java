// Stand-in for the ad library: base of ad views, holding the delegate.
package app.ads;

import android.content.Context;
import android.view.View;

import client.AdViewDelegate;

public class BaseAdView extends View {
    public final AdViewDelegate delegate = new AdViewDelegate();

    public BaseAdView(Context context) {
        super(context);
    }
}
