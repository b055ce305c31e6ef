/*
 * Stands in for AMap's map marker (com.amap.api.maps.model.Marker).
 */
package com.amap.api.maps.model;

public class Marker {
}
