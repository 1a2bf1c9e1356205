// Stand-in for Play services maps' OnMapReadyCallback (AAR only): called with a ready map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
