/*
 * Tests Trip's JSON parsing and the display strings its getters build. Most tests parse the shared
 * OFFER fixture, or a copy edited with String.replace so that only one field differs, and compare
 * getter output with exact strings. These assertions therefore fix the formatting (the R$ prefix,
 * two decimals, the label words) as well as the arithmetic.
 */
package com.dormeto.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class TripTest {

    /**
     * Offer with a 2.00 bonus, price 30.0, driverValue 24.0 and isBoxPrice "1". The replace calls
     * below match these exact substrings, including the space after each colon, so edit them
     * together.
     */
    static final String OFFER = """
            {"idTrip": 7, "status": "searching_favorite", "turbochargedPrice": false,
             "type": "Comfort", "tripPaymentForm": "Pix", "tripWayPoints": [{"lat": "1"}, {"lat": "2"}],
             "nameCustomer": "Ana Maria Souza", "ratingCustomer": 4.8, "quantityTripsCustomer": 12,
             "customerImage": "https://img/ana.png", "price": 30.0, "driverValue": 24.0,
             "isLiquid": "0", "isBoxPrice": "1", "multiplierDynamic": 1.5, "rewardTrip": {"value": 2.0},
             "distance": 10.0, "estimatedTripTime": 40,
             "estimative": {"distance": {"text": "3.2 km"}, "duration": {"text": "5 mins"}},
             "riskArea": {"origin": true, "destination": false}, "driverBalanceInStartCall": {},
             "startAddress": "Rua A, 1", "endAddress": "Rua B, 2"}
            """;

    @Test
    public void parsesOfferWithNestedObjectsAndSurvivesSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // ObjectOutputStream throws NotSerializableException for any non-transient nested object
        // that isn't Serializable, so this line fails if a nested model class drops the interface.
        new ObjectOutputStream(bytes).writeObject(Trip.fromJson(OFFER));
        Trip copy = (Trip) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals(7, copy.idTrip);
        assertEquals(2.0, copy.rewardTrip.value, 0);
        assertEquals("3.2 km", copy.estimative.distance.text);
        assertEquals("5 mins", copy.estimative.duration.text);
        assertEquals(true, copy.riskArea.origin);
        assertEquals(2, copy.tripWayPoints.size());
        assertNotNull(copy.driverBalanceInStartCall);
    }

    @Test
    public void malformedJsonGivesNull() {
        // The closing brace is missing, and fromJson must return null rather than throw.
        assertNull(Trip.fromJson("{\"price\": \"thirty\""));
    }

    @Test
    public void badgeAndLabels() {
        Trip offer = Trip.fromJson(OFFER);
        assertEquals("FAVORITO", offer.getTripDescription());
        assertEquals("Comfort", offer.getTripType());
        assertEquals("Pix", offer.getTripPayment());
        assertEquals(2, (int) offer.getHasTripWayPoints());

        // An empty object must still give defaults: no badge, "-" as type and zero stops, not null
        // or an exception.
        Trip empty = Trip.fromJson("{}");
        assertEquals(false, empty.isTurbo());
        assertEquals("", empty.getTripDescription());
        assertEquals("-", empty.getTripType());
        assertEquals(0, (int) empty.getHasTripWayPoints());
    }

    @Test
    public void turboComesBeforeFavorite() {
        Trip turbo = Trip.fromJson("{\"turbochargedPrice\": true, \"status\": \"searching_favorite\"}");
        assertEquals(true, turbo.isTurbo());
        assertEquals("TURBINADO", turbo.getTripDescription());
    }

    @Test
    public void customerLine() {
        Trip offer = Trip.fromJson(OFFER);
        // A three-word nameCustomer is cut to its first two words.
        assertEquals("Ana Maria", offer.getUserName());
        assertEquals("12 viagens", offer.getUserTrips());
        assertEquals("4.8 - 12 viagens", offer.getUserRating());
        assertEquals("https://img/ana.png", offer.getUserPhoto());
    }

    @Test
    public void priceLine() {
        Trip offer = Trip.fromJson(OFFER);
        // With isLiquid "0" the shown price is price plus bonus, 30.00 + 2.00 = 32.00, while
        // getPrice("1") gives driverValue plus bonus, 24.00 + 2.00 = 26.00; the multiplier line
        // below matches 30.00 / 1.5 = 20.00.
        assertEquals("R$ 32.00", offer.getTripPrice());
        assertEquals(32.0, offer.getTripPriceOnNumber(), 0);
        assertEquals(26.0, offer.getPrice("1"), 0);
        assertEquals("+ R$ 2.00", offer.getBonus());
        assertEquals("1.5x = R$ 20.00", Trip.fromJson("{\"price\": 30.0, \"isLiquid\": \"0\", \"multiplierDynamic\": 1.5}")
                .getTripMultiplier());
    }

    @Test
    public void isLiquidChoosesDriverValueDifferentlyPerMethod() {
        Trip liquid = Trip.fromJson("{\"price\": 30.0, \"driverValue\": 24.0, \"isLiquid\": \"1\"}");
        Trip absent = Trip.fromJson("{\"price\": 30.0, \"driverValue\": 24.0}");
        // A missing isLiquid acts like "1" for getTripPrice and getTripPriceOnNumber, showing
        // driverValue, yet getPrice(null) returns price; changing either default breaks this test.
        assertEquals("R$ 24.00", liquid.getTripPrice());
        assertEquals("R$ 24.00", absent.getTripPrice());
        assertEquals(24.0, absent.getTripPriceOnNumber(), 0);
        assertEquals(30.0, absent.getPrice(null), 0);
    }

    @Test
    public void zeroPriceAndNoMultiplier() {
        Trip free = Trip.fromJson("{\"driverValue\": 24.0, \"rewardTrip\": {\"value\": 2.0}, \"multiplierDynamic\": 1.0}");
        // price is absent, so the line shows "-" and the number is 0 even though driverValue and a
        // bonus are set; a multiplier of exactly 1.0 shows no multiplier text.
        assertEquals("-", free.getTripPrice());
        assertEquals(0.0, free.getTripPriceOnNumber(), 0);
        assertEquals("", free.getTripMultiplier());
    }

    @Test
    public void earningsRates() {
        // With the 2.00 bonus: 26.40 over 3.2 + 10.0 km, and 30.00 over 5 + 40 minutes.
        assertEquals("2.00", Trip.fromJson(OFFER.replace("\"price\": 30.0", "\"price\": 24.4")).getKmMoney());
        // 45 minutes is 0.75 h, and 30.00 / 0.75 = 40.00.
        assertEquals("40.00", Trip.fromJson(OFFER.replace("\"price\": 30.0", "\"price\": 28.0")).getHourMoney());
        // A pickup under a kilometre away is given in metres: 21.70 over 0.85 + 10.0 km.
        assertEquals("2.00", Trip.fromJson(OFFER.replace("\"price\": 30.0", "\"price\": 19.7").replace("3.2 km", "850 m")).getKmMoney());
    }

    @Test
    public void earningsRatesHiddenWhenNotBoxPriceUnparseableOrZero() {
        Trip notBox = Trip.fromJson(OFFER.replace("\"isBoxPrice\": \"1\"", "\"isBoxPrice\": \"0\""));
        assertEquals("", notBox.getKmMoney());
        assertEquals("", notBox.getHourMoney());
        Trip unparseable = Trip.fromJson(OFFER.replace("3.2 km", "unknown").replace("5 mins", "unknown"));
        assertEquals("", unparseable.getKmMoney());
        assertEquals("", unparseable.getHourMoney());
        // All four distance and time parts are zeroed together, since a nonzero pickup or trip
        // part alone would still leave a nonzero divisor.
        Trip zero = Trip.fromJson(OFFER.replace("3.2 km", "0 km").replace("5 mins", "0 mins")
                .replace("\"distance\": 10.0", "\"distance\": 0").replace("\"estimatedTripTime\": 40", "\"estimatedTripTime\": 0"));
        assertEquals("", zero.getKmMoney());
        assertEquals("", zero.getHourMoney());
    }

    @Test
    public void routeLines() {
        Trip offer = Trip.fromJson(OFFER);
        assertEquals("Rua A, 1", offer.getOrigin());
        // The origin estimate joins the two estimative texts with ", ", and the destination
        // estimate is built from distance and estimatedTripTime; with no estimative the fallback
        // uses "min", not "mins".
        assertEquals("3.2 km, 5 mins", offer.getOriginEstimate());
        assertEquals("Rua B, 2", offer.getDestination());
        assertEquals("10.0 km, 40 mins", offer.getDestinationEstimate());
        assertEquals("0 km, 0 min", Trip.fromJson("{}").getOriginEstimate());
    }
}
