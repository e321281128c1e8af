/*
 * Mutable holder pairing a name with the point data of one crosshair element. toString prints both
 * under the labels CrosshairIndicatorData and crosshairIndicatorPointDataList.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

import java.util.List;

public class CrosshairElementData {
    /**
     * Has a setter but no getter here; only toString reads it.
     */
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    private List<CrosshairElementPointData> crosshairElementPointDataList;

    public List<CrosshairElementPointData> getCrosshairElementPointDataList() {
        return crosshairElementPointDataList;
    }

    public void setCrosshairElementPointDataList(List<CrosshairElementPointData> crosshairElementPointDataList) {
        this.crosshairElementPointDataList = crosshairElementPointDataList;
    }

    @Override
    public String toString() {
        return "CrosshairIndicatorData{" +
                "name='" + name + '\'' +
                ", crosshairIndicatorPointDataList=" + crosshairElementPointDataList +
                '}';
    }
}
