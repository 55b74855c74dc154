// Stand-in for the ad library: an ad request built from an empty builder.
package ads;

import app.ads.AdRequest;

public class AdRequestBuilder extends AdRequest {
    public AdRequestBuilder(Builder builder) {
    }

    public static class Builder {
    }
}
