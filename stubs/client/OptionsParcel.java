// Stand-in for the ad library: ad option flags.
package client;

public class OptionsParcel {
    public boolean startMuted;
    public boolean clickToExpand;
    public boolean customControls;
}
