/*
 * Empty Serializable type for driverBalanceInStartCall; TripTest only checks it comes back
 * non-null.
 */
package com.dormeto.model.trip;

import java.io.Serializable;

public class TripDriverBalance implements Serializable {
}
