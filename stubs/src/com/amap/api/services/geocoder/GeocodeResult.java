// Stand-in for the AMap search SDK (its server cannot be reached here): a geocode answer (never produced offline).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
