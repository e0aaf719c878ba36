// Stand-in for the maker's NetGridSet (its own library is not served by any registry): a regular
// lon/lat grid and its metadata. Values are kept by latitude row, then longitude.
package com.hw.weather.nwp.data.micaps;

import com.hw.commons.lang.type.TDateTime;

public class NetGridSet extends MicapsInfo {
    private String elementCode;
    private TDateTime procedureTime;
    private int timeSession;
    private int layer;
    private String forecastMode;
    private float startLon;
    private float endLon;
    private float startLat;
    private float endLat;
    private float lonInterval;
    private float latInterval;
    private int lonNum;
    private int latNum;
    private float nullVal;
    private float[][] values;

    /** Allocates the values for the counts set. */
    public void AddGridData() {
        values = new float[latNum][lonNum];
    }

    public float getGridValue(int lonIndex, int latIndex) {
        return values[latIndex][lonIndex];
    }

    public void setGridValue(int latIndex, int lonIndex, float value) {
        values[latIndex][lonIndex] = value;
    }

    public String getElementCode() {
        return elementCode;
    }

    public void setElementCode(String elementCode) {
        this.elementCode = elementCode;
    }

    public TDateTime getProcedureTime() {
        return procedureTime;
    }

    public void setProcedureTime(TDateTime procedureTime) {
        this.procedureTime = procedureTime;
    }

    public int getTimeSession() {
        return timeSession;
    }

    public void setTimeSession(int timeSession) {
        this.timeSession = timeSession;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public String getForecastMode() {
        return forecastMode;
    }

    public void setForecastMode(String forecastMode) {
        this.forecastMode = forecastMode;
    }

    public float getStartLon() {
        return startLon;
    }

    public void setStartLon(float startLon) {
        this.startLon = startLon;
    }

    public float getEndLon() {
        return endLon;
    }

    public void setEndLon(float endLon) {
        this.endLon = endLon;
    }

    public float getStartLat() {
        return startLat;
    }

    public void setStartLat(float startLat) {
        this.startLat = startLat;
    }

    public float getEndLat() {
        return endLat;
    }

    public void setEndLat(float endLat) {
        this.endLat = endLat;
    }

    public float getLonInterval() {
        return lonInterval;
    }

    public void setLonInterval(float lonInterval) {
        this.lonInterval = lonInterval;
    }

    public float getLatInterval() {
        return latInterval;
    }

    public void setLatInterval(float latInterval) {
        this.latInterval = latInterval;
    }

    public int getLonNum() {
        return lonNum;
    }

    public void setLonNum(int lonNum) {
        this.lonNum = lonNum;
    }

    public int getLatNum() {
        return latNum;
    }

    public void setLatNum(int latNum) {
        this.latNum = latNum;
    }

    public float getNullVal() {
        return nullVal;
    }

    public void setNullVal(float nullVal) {
        this.nullVal = nullVal;
    }
}
