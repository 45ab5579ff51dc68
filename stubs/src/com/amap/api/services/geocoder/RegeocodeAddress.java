// Stand-in for the AMap search SDK (its server cannot be reached here): the address found at a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String formatAddress, province, city, district;

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
