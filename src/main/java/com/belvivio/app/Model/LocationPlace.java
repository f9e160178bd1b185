package com.belvivio.app.Model;

/**
 * The point under "location" in a Geometry. Nothing reads its contents yet.
 */
public class LocationPlace {

}
