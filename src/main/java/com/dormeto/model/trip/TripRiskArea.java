/*
 * Flags from the riskArea JSON object, one each for the origin and the destination.
 */
package com.dormeto.model.trip;

import java.io.Serializable;

public class TripRiskArea implements Serializable {
    public boolean origin;
    public boolean destination;
}
