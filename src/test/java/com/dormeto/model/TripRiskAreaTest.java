/*
 * Runs Trip.getHasAreaRisk against real TextViews under Robolectric, checking both its boolean
 * result and that it recolours only the view for the flagged end. Each test records a view's text
 * colour before the call, so the assertions don't depend on any particular default colour.
 */
package com.dormeto.model;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TripRiskAreaTest {

    /**
     * JUnit makes a fresh test instance for each test method, so every test starts with unmodified
     * views.
     */
    private final TextView origin = new TextView(RuntimeEnvironment.getApplication());
    private final TextView destination = new TextView(RuntimeEnvironment.getApplication());

    @Test
    public void riskyOriginTurnsOnlyOriginRed() {
        Trip trip = Trip.fromJson("{\"riskArea\": {\"origin\": true, \"destination\": false}}");
        int destinationColor = destination.getCurrentTextColor();

        assertEquals(true, trip.getHasAreaRisk(origin, destination));
        assertEquals(Color.RED, origin.getCurrentTextColor());
        assertEquals(destinationColor, destination.getCurrentTextColor());
    }

    @Test
    public void noRiskLeavesBothViews() {
        Trip trip = Trip.fromJson("{\"riskArea\": {\"origin\": false, \"destination\": false}}");
        int originColor = origin.getCurrentTextColor();
        int destinationColor = destination.getCurrentTextColor();

        assertEquals(false, trip.getHasAreaRisk(origin, destination));
        assertEquals(originColor, origin.getCurrentTextColor());
        assertEquals(destinationColor, destination.getCurrentTextColor());
    }
}
