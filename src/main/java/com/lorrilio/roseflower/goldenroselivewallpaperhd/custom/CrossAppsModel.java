/*
 * Holds one cross-promoted app entry as three strings: a label, a package name and an image value.
 * Each string has a getter and a setter, and toString prints all three. Any field stays null until
 * its setter runs.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.custom;

public class CrossAppsModel {

    private String crosslabel;
    private String crosspackage;
    private String crossImage;

    @Override
    public String toString() {
        return "CrossAppsModel{" +
                "crosslabel='" + crosslabel + '\'' +
                ", crosspackage='" + crosspackage + '\'' +
                ", crossImage='" + crossImage + '\'' +
                '}';
    }

    public String getCrossImage() {
        return crossImage;
    }

    public void setCrossImage(String crossImage) {
        this.crossImage = crossImage;
    }

    public String getCrossLabel() {
        return crosslabel;
    }

    public void setCrossLabel(String crosslabel) {
        this.crosslabel = crosslabel;
    }

    public String getCrossPackage() {
        return crosspackage;
    }

    public void setCrossPackage(String crosspackage) {
        this.crosspackage = crosspackage;
    }
}
