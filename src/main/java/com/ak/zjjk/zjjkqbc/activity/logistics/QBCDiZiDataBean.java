/*
 * Holds one address-area record as province, city and county pairs of code and name. All six are
 * strings, with plain getters and setters that store and return each value as given.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

public class QBCDiZiDataBean {


    /**
     * countyAreaName : 昭乌达蒙
     * cityAreaCode : 150400000000
     * countyAreaCode : 150400000000
     * provinceAreaCode : 150000000000
     * cityAreaName : 赤峰市
     * provinceAreaName : 内蒙古
     */

    private String countyAreaName;
    /**
     * Codes and names are separate fields, and nothing checks that a code matches its name or that
     * the county code differs from the city code; in the sample above both codes are the same
     * value.
     */
    private String cityAreaCode;
    private String countyAreaCode;
    private String provinceAreaCode;
    private String cityAreaName;
    private String provinceAreaName;

    public String getCountyAreaName() {
        return countyAreaName;
    }

    public void setCountyAreaName(String countyAreaName) {
        this.countyAreaName = countyAreaName;
    }

    public String getCityAreaCode() {
        return cityAreaCode;
    }

    public void setCityAreaCode(String cityAreaCode) {
        this.cityAreaCode = cityAreaCode;
    }

    public String getCountyAreaCode() {
        return countyAreaCode;
    }

    public void setCountyAreaCode(String countyAreaCode) {
        this.countyAreaCode = countyAreaCode;
    }

    public String getProvinceAreaCode() {
        return provinceAreaCode;
    }

    public void setProvinceAreaCode(String provinceAreaCode) {
        this.provinceAreaCode = provinceAreaCode;
    }

    public String getCityAreaName() {
        return cityAreaName;
    }

    public void setCityAreaName(String cityAreaName) {
        this.cityAreaName = cityAreaName;
    }

    public String getProvinceAreaName() {
        return provinceAreaName;
    }

    public void setProvinceAreaName(String provinceAreaName) {
        this.provinceAreaName = provinceAreaName;
    }
}
