/*
 * Finds the point on a polyline that lies nearest to a given point. findNearestPoint turns each
 * LatLng into a MapPoint and stops early if a vertex equals the target. Otherwise it passes the
 * MapPoint list to findNearestSegment, which calls findNearestSegmentWithBearing with the bearing
 * check switched off. That method walks each pair of consecutive points. It can skip segments
 * whose direction differs from a given bearing (isWithinBearing), projects the target onto each
 * kept segment (projectOntoSegment), and keeps the segment with the smallest distance. All methods
 * are static and keep no state.
 */
package com.amap.api.maps.geometry;

import android.util.Pair;

import com.amap.api.col._3sl.GeoUtils;
import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.MapPoint;

import java.util.ArrayList;
import java.util.List;

public class PolylineUtils {
    /**
     * Returns the index of a vertex or segment start, paired with a point on the line. It returns
     * null for null or empty input, for a one-vertex line that does not equal geoPoint, or when
     * any Throwable is caught. For example, with line A,B,C and a point closest to the inside of
     * B-C, the result is index 1 and the projected point.
     */
    public static Pair<Integer, LatLng> findNearestPoint(List<LatLng> line, LatLng geoPoint) {

        try {
            if (line == null || geoPoint == null || line.size() == 0) {
                return null;
            }
            List<MapPoint> mercatorPoints = new ArrayList<MapPoint>();
            int index = 0;
            for (LatLng point : line) {
                MapPoint mercatorPoint = MapPoint.obtain(
                        point.latitude,
                        point.longitude);
                mercatorPoints.add(mercatorPoint);
                // The match is tested during conversion, so later vertices are never converted.
                // With duplicate vertices, the first matching index wins.
                if (point.equals(geoPoint)) {
                    return new Pair<Integer, LatLng>(index, geoPoint);
                }
                index++;
            }
            Pair<Integer, MapPoint> nearestSegment = findNearestSegment(mercatorPoints,
                    MapPoint
                            .obtain(
                                    geoPoint.latitude,
                                    geoPoint.longitude));
            if (nearestSegment != null) {
                // Reads x and y back in the same order in which latitude and longitude were passed
                // to MapPoint.obtain.
                return new Pair<Integer, LatLng>(
                        nearestSegment.first, new LatLng(
                        nearestSegment.second.x,
                        nearestSegment.second.y)
                );
            }

            return null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Pair<Integer, MapPoint> findNearestSegment(List<MapPoint> mercatorPoints,
                                                             MapPoint geoPoint) {
        return findNearestSegmentWithBearing(mercatorPoints, geoPoint, -1); // -1 skips the bearing check
    }

    /**
     * A bearing of -1 accepts every segment. It returns null when there are fewer than two points
     * or when the bearing check rejects every segment.
     */
    public static Pair<Integer, MapPoint> findNearestSegmentWithBearing(List<MapPoint> mercatorPoints,
                                                                        MapPoint geoPoint, float bearing) {
        if (mercatorPoints == null || geoPoint == null || mercatorPoints.size() == 0) {
            return null;
        }

        if (mercatorPoints.size() < 2)
            return null; // degenerated to point

        Pair<Integer, MapPoint> nearestPoint = null;
        double nearestDistance = 0;
        // Runs size-1 times, once per segment from point i to point i+1.
        for (int i = 0; i < mercatorPoints.size() - 1; ++i) {
            MapPoint segmentStart = mercatorPoints.get(i);
            MapPoint segmentEnd = mercatorPoints.get(i + 1);

            // compute position from the end point of the last segment?
            if (i + 1 == mercatorPoints.size() - 1 && segmentEnd.equals(geoPoint)) {
                // This is checked before the bearing filter, so an exact match on the final vertex
                // returns index size-1 even when the last segment would be skipped.
                return new Pair<Integer, MapPoint>(i + 1,
                        geoPoint);
            }

            // ignore segment not in right direction
            if (!isWithinBearing(segmentStart, segmentEnd, bearing)) {
                // A skipped segment's start vertex is not tested for an exact match either.
                continue;
            }

            // compute position from the start point?
            if (segmentStart.equals(geoPoint)) {
                return new Pair<Integer, MapPoint>(i,
                        geoPoint);
            }

            // compute perpendicular from the point to current segment
            Pair<Double, MapPoint> perpendicularInfo = projectOntoSegment(
                    geoPoint.x, geoPoint.y,
                    segmentStart.x, segmentStart.y,
                    segmentEnd.x, segmentEnd.y);
            // The first accepted segment seeds nearestDistance, because its initial 0 would
            // otherwise never be beaten.
            if (nearestPoint == null) {
                nearestDistance = perpendicularInfo.first;
                nearestPoint = new Pair<Integer, MapPoint>(i,
                        perpendicularInfo.second);
            } else if (nearestDistance > perpendicularInfo.first) {
                nearestDistance = perpendicularInfo.first;
                nearestPoint = new Pair<Integer, MapPoint>(i,
                        perpendicularInfo.second);
            }
        }
        return nearestPoint;
    }

    /**
     * Accepts the segment when the angle between its bearing and the wanted bearing is under 50
     * degrees. For example, with degree 350 and bearing 10, |700| % 360 = 340, which folds to 20,
     * so the segment is accepted. With degree 100 and bearing 10 the result is 90, so it is
     * rejected.
     */
    private static boolean isWithinBearing(MapPoint from, MapPoint to, float bearing) {
        //不需要角度验证
        if (bearing == -1) {
            return true;
        }
        boolean ret = false;
        if (from == null || to == null) {
            return ret;
        }
        float degree = GeoUtils.calculateBearing(from, to);
        //对比角度
        float diff = Math.abs(degree + 360 - bearing) % 360;
        if (diff > 180) {
            diff = 360 - diff;
        }
        if (diff < 50) {
            ret = true;
        }
        return ret;
    }

    /**
     * Returns the distance and the closest point on the segment, clamped to its ends. For example,
     * with segment (0,0)-(10,0) and point (4,3): dot = 40, length squared = 100, ratio 0.4,
     * projection (4,0), distance 3.
     */
    private static Pair<Double, MapPoint> projectOntoSegment(double pointX,
                                                             double pointY, double segmentStartX, double segmentStartY,
                                                             double segmentEndX, double segmentEndY) {
        double segmentVectorX = segmentEndX - segmentStartX;
        double segmentVectorY = segmentEndY - segmentStartY;
        double pointVectorX = pointX - segmentStartX;
        double pointVectorY = pointY - segmentStartY;

        double dot = segmentVectorX * pointVectorX + segmentVectorY * pointVectorY;
        // A zero-length segment gives dot 0 and ends here, so the division below never sees a zero
        // length.
        if (dot <= 0) { // nearest point is the start
            return new Pair<Double, MapPoint>(
                    Math.sqrt(pointVectorX * pointVectorX
                            + pointVectorY * pointVectorY),
                    new MapPoint(segmentStartX, segmentStartY));
        }

        double segmentLengthSquare = segmentVectorX * segmentVectorX
                + segmentVectorY * segmentVectorY;
        if (dot >= segmentLengthSquare) { // nearest point is the end
            double dx = pointX - segmentEndX;
            double dy = pointY - segmentEndY;
            return new Pair<Double, MapPoint>(Math.sqrt(dx * dx
                    + dy * dy), new MapPoint(segmentEndX, segmentEndY));
        }

        double projectionRatio = dot / segmentLengthSquare;
        double projectionX = segmentStartX + projectionRatio
                * segmentVectorX;
        double projectionY = segmentStartY + projectionRatio
                * segmentVectorY;

        double dx = pointX - projectionX;
        // The sign of dy is reversed compared with dx, but both are squared, so the distance is
        // unchanged.
        double dy = projectionY - pointY;
        double distance = Math.sqrt(dx * dx
                + dy * dy);
        return new Pair<Double, MapPoint>(distance, new MapPoint(
                projectionX, projectionY));
    }

}
