/*
 * Holds the estimative object's distance and duration texts, which Trip shows on the origin line
 * and parses for earnings rates.
 */
package com.dormeto.model.trip;

import java.io.Serializable;

public class TripEstimate implements Serializable {
    public Value distance;
    public Value duration;

    /**
     * An estimate part as the server sends it, e.g. "3.2 km" or "5 mins".
     */
    public static class Value implements Serializable {
        public String text;
    }
}
