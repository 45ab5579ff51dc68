// Stand-in for the AMap search SDK (its server cannot be reached here): the address found at a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String formatAddress, province, city, district;

    /** The parts of an address (a test's offline answer; see GeocodeSearch.testAddresses). */
    public RegeocodeAddress(String formatAddress, String province, String city, String district) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
    }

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
