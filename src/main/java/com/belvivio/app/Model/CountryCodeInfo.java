package com.belvivio.app.Model;

/**
 * Reply of m_geocoding (ApiService.getCountryCode). Nothing calls that endpoint, so no member is read.
 */
public class CountryCodeInfo {
}
