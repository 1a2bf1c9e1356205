// Stand-in for Play services maps' GoogleMap (AAR only): the map handed to onMapReady; the app uses none of it.
package com.google.android.gms.maps;

public final class GoogleMap {

    private GoogleMap() {
    }
}
