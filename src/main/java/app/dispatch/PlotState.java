/*
 * Computes the sunrise and sunset times of the solar day nearest a given time, for a latitude and
 * longitude in degrees and a time in epoch milliseconds. It also records whether that time falls
 * between them. Results go into the instance fields rather than being returned, so callers read
 * sunriseTime, sunsetTime and sunState after calculate. sInstance is a static slot for one shared
 * instance.
 */
package app.dispatch;

public final class PlotState {
    public long sunriseTime, sunsetTime;

    public int sunState;

    public static PlotState sInstance;

    public final void calculate(double latitude, double longitude, long time) {
        // Days since 2000-01-01 12:00 UTC.
        float daysSince2000 = (time - 946728000000L) / 8.64E7f;
        // Mean anomaly in radians grows linearly with days. The following lines add three sine
        // terms and a fixed offset plus pi to reach the solar longitude.
        float meanAnomaly = 0.01720197f * daysSince2000 + 6.24006f;
        double anomaly = meanAnomaly;
        double firstCenter = Math.sin(anomaly) * 0.03341960161924362d + anomaly;
        double secondCenter = Math.sin(2.0f * meanAnomaly) * 0.00034906598739326d + firstCenter;
        double solarLongitude = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924e-06d + secondCenter + 1.796593063d + 3.141592653589793d;
        double arcLongitude = -longitude / 360.0d;
        // Rounding picks the whole-day cycle nearest the given time, so the results belong to that
        // day's transit. A negative longitude makes arcLongitude positive and shifts transit
        // later.
        double meanTransit = Math.round(daysSince2000 - 0.0009f - arcLongitude) + 0.0009f + arcLongitude;
        double partialTransit = Math.sin(anomaly) * 0.0053d + meanTransit;
        double solarTransit = Math.sin(2.0d * solarLongitude) * -0.0069d + partialTransit;
        double sinLongitude = Math.sin(solarLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331d) * sinLongitude);
        double latitudeRad = 0.01745329238474369d * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244d);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        // Cosine of the hour angle at which the sun sits at the fixed target altitude. Values
        // outside (-1, 1) mean the sun never crosses it that day.
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // The sun stays below or above the horizon all day: no times.
        if (cosHourAngle >= 1.0d) {
            // State 1 here matches the value used below when the time is outside the interval.
            // State 0 in the next branch matches the value used inside it.
            this.sunState = 1;
            this.sunriseTime = -1L;
            this.sunsetTime = -1L;
            return;
        }
        if (cosHourAngle <= -1.0d) {
            this.sunState = 0;
            this.sunriseTime = -1L;
            this.sunsetTime = -1L;
            return;
        }
        // Hour angle as a fraction of a day. Sunrise and sunset lie that far before and after
        // transit, scaled back to epoch milliseconds.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
        this.sunriseTime = Math.round((solarTransit - hourAngle) * 8.64E7d) + 946728000000L;
        // sunState is 0 only when time lies strictly between sunriseTime and sunsetTime; otherwise
        // it is 1.
        if ((this.sunsetTime = Math.round((solarTransit + hourAngle) * 8.64E7d) + 946728000000L) > time && this.sunriseTime < time) {
            this.sunState = 0;
            return;
        }
        this.sunState = 1;
    }
}
