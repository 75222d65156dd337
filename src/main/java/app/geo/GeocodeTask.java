/*
 * Runs a reverse geocode off the main thread for the host b_2. It reads the position from the
 * static c_2.d, asks the host's Geocoder for at most one address and stores the list in the static
 * b_2.d.
 */
package app.geo;

import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import java.io.IOException;

import app.geo.b_2;
import app.geo.c_2;

public final class GeocodeTask extends AsyncTask<Location, Object, Object> {
    public final b_2 host;

    public GeocodeTask(b_2 host) {
        this.host = host;
    }

    @Override
    public final Object doInBackground(Location... locations) {
        b_2 host = this.host;
        try {
            Geocoder geocoder = host.c;
            c_2 tracker = host.a;
            tracker.getClass();
            double latitude = c_2.d.getLatitude();
            tracker.getClass();
            b_2.d = geocoder.getFromLocation(latitude, c_2.d.getLongitude(), 1);
            return null;
        } catch (IOException e) {
            // On IOException the message is stored under RGERR in host.b.a and b_2.d keeps
            // whatever it held before.
            host.b.a.put("RGERR", e.getMessage());
            return null;
        }
    }
}
