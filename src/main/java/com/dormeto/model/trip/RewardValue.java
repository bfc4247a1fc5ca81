/*
 * Bonus amount from the rewardTrip JSON object, Serializable so a whole Trip can be serialized.
 */
package com.dormeto.model.trip;

import java.io.Serializable;

public class RewardValue implements Serializable {
    public double value;
}
