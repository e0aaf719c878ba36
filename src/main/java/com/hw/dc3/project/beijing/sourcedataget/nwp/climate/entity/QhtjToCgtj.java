/*
 * A plain holder for one climate statistics request, keeping the element name, start time, end
 * time and site text as four strings. The setters store whatever they are given, null included,
 * and nothing here parses or checks the values.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.climate.entity;

/**
 * One climate statistics request: the element, the time range and the sites.
 */
public class QhtjToCgtj {
    private String elename;
    private String startTime;
    private String endTime;
    private String siteInfo;

    public String getElename() {
        return elename;
    }

    public void setElename(String elename) {
        this.elename = elename;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSiteInfo() {
        return siteInfo;
    }

    public void setSiteInfo(String siteInfo) {
        this.siteInfo = siteInfo;
    }
}
