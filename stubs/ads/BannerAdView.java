// Stand-in for the ad library: a banner view that draws a plain "Ad" box.
package ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.ads.AdLoadRunnable;
import app.ads.BaseAdView;
import app.ads.MultiTaskRunnable;
import app.ads.PauseDestroyRunnable;
import app.ads.TaskRunnable;

public class BannerAdView extends BaseAdView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BannerSize size = BannerSize.DEFAULT;
    private String adUnitId;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdLoadCallback listener) {
        delegate.bridge.setListener(listener);
    }

    public void loadAd(AdRequestBuilder request) {
        new AdLoadRunnable(0, this, request).run();
    }

    public void pause() {
        new PauseDestroyRunnable(0, this).run();
    }

    public void resume() {
        new MultiTaskRunnable(0, this).run();
    }

    public void destroy() {
        new TaskRunnable(0, this).run();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.width * dp), Math.round(size.height * dp));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paints a fixed amber box labelled "Ad". The ad library's banner view shows the content
        // of a loaded ad instead.
        canvas.drawColor(0xFFFFC107);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 2f);
        canvas.drawText("Ad", getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
