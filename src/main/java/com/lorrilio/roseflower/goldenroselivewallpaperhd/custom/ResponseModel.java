/*
 * Wraps one PromotionModel, which in turn holds the list of CrossAppsModel entries. Reaching the
 * apps therefore takes getCrossPromotion and then getCrossApps, and both levels stay null until
 * their setters have run.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.custom;

import java.util.List;

public class ResponseModel {
    public PromotionModel getCrossPromotion() {
        return CrossPromotion;
    }

    public void setCrossPromotion(PromotionModel crossPromotion) {
        CrossPromotion = crossPromotion;
    }

    private PromotionModel CrossPromotion;

    @Override
    public String toString() {
        return "ResponseModel{" +
                "CrossPromotion=" + CrossPromotion +
                '}';
    }

    /**
     * Static nested class, so it can be built without an outer ResponseModel instance.
     */
    public static class PromotionModel{
        public List<CrossAppsModel> getCrossApps() {
            return CrossApps;
        }

        public void setCrossApps(List<CrossAppsModel> crossApps) {
            CrossApps = crossApps;
        }

        private List<CrossAppsModel> CrossApps;

        @Override
        public String toString() {
            return "ResponseModel{" +
                    "CrossApps=" + CrossApps +
                    '}';
        }
    }

}
