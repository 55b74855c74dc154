// Stand-in for the ad library: a named feature.
package common;

public class Feature {
    public final String name;

    public Feature(String name) {
        this.name = name;
    }
}
