/*
 * Data holder with four string properties (control, appid, H5, appUrl), each with a getter and
 * setter. The fields are package-private, so code in this package can also read them directly.
 */
package com.jay.vest;

public class skip {
    String control;
    String appid;
    String H5;
    String appUrl;

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getH5() {
        return H5;
    }

    public void setH5(String h5) {
        H5 = h5;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
