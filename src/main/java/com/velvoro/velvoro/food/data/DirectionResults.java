/*
 * Mirrors the nesting of one route object so Gson can read it: a route holds legs, each leg holds
 * steps, and each step holds its start and end coordinates plus its polyline. Gson fills the
 * private fields directly by their serialized names, so the setters serve code that builds or
 * edits a route itself.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Google Directions 路线（routes 中的一项）
 */
public class DirectionResults {

    /**
     * Left null, not an empty list, when the response has no legs key, so check it before
     * iterating.
     */
    @SerializedName("legs")
    private List<Legs> legs;

    public List<Legs> getLegs() {
        return legs;
    }

    public void setLegs(List<Legs> legs) {
        this.legs = legs;
    }

    public static class Legs {

        @SerializedName("steps")
        private List<Steps> steps;

        public List<Steps> getSteps() {
            return steps;
        }

        public void setSteps(List<Steps> steps) {
            this.steps = steps;
        }
    }

    public static class Steps {

        /**
         * Both ends of a step share the Location type, and the accessors keep the JSON snake_case
         * names.
         */
        @SerializedName("start_location")
        private Location start_location;
        @SerializedName("end_location")
        private Location end_location;
        @SerializedName("polyline")
        private Polyline polyline;

        public Location getStart_location() {
            return start_location;
        }

        public void setStart_location(Location start_location) {
            this.start_location = start_location;
        }

        public Location getEnd_location() {
            return end_location;
        }

        public void setEnd_location(Location end_location) {
            this.end_location = end_location;
        }

        public Polyline getPolyline() {
            return polyline;
        }

        public void setPolyline(Polyline polyline) {
            this.polyline = polyline;
        }
    }

    public static class Location {

        /**
         * These are primitive doubles, so a missing lat or lng reads as 0.0 and cannot be told
         * apart from a real zero coordinate.
         */
        @SerializedName("lat")
        private double mLat;
        @SerializedName("lng")
        private double mLng;

        public double getmLat() {
            return mLat;
        }

        public void setmLat(double mLat) {
            this.mLat = mLat;
        }

        public double getmLng() {
            return mLng;
        }

        public void setmLng(double mLng) {
            this.mLng = mLng;
        }
    }

    public static class Polyline {

        /**
         * Kept as the raw encoded string from the response; nothing in this class decodes it.
         */
        @SerializedName("points")
        private String points;

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
