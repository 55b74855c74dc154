// Stand-in for the ad library: a banner size in dp.
package ads;

public final class BannerSize {
    public static final BannerSize DEFAULT = new BannerSize(320, 50);

    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
