/*
 * Holds one trip offer as deserialized by Gson and turns its raw fields into display strings for
 * the driver's screen. Pricing getters add the reward bonus to either the net driver value or the
 * gross price, chosen by the string flag isLiquid, and the per-km and per-hour figures appear only
 * when isBoxPrice is "1". Those two figures parse the free-text estimate distance and duration and
 * add this trip's own distance or time to them. getHasAreaRisk also recolors the two views it is
 * passed.
 */
package com.dormeto.model;

import android.graphics.Color;
import android.widget.TextView;

import com.dormeto.model.trip.RewardValue;
import com.dormeto.model.trip.TripDriverBalance;
import com.dormeto.model.trip.TripEstimate;
import com.dormeto.model.trip.TripRiskArea;
import com.dormeto.utils.Logger;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Trip implements Serializable {

    public int cityId;
    public int tripTypeId;
    public int paymentFormTypeId;
    public List<Object> tripWayPoints;
    public int greaterRadius;
    public int radius;
    public double price;
    public int timeToIncrease;
    public Object rewardValue;
    public Object tripLongDistance;
    public boolean turbochargedPrice;
    public String status;
    public String timeLimitToAccept;
    public boolean enablePrice;
    public boolean enableOrigin;
    public String endLatitude;
    public String endDate;
    public String startAddress;
    public String startLatitude;
    public String startLongitude;
    public int idTrip;
    public boolean enableDestination;
    public RewardValue rewardTrip;
    public double distance;
    public String nameCustomer;
    public double ratingCustomer;
    public TripDriverBalance driverBalanceInStartCall;
    public String endAddress;
    public String endLongitude;
    public String tripPaymentForm;
    public TripEstimate estimative;
    public Object rewardType;
    public String tripReference;
    public String type;

    public List<String> tolls;
    public int estimatedTripTime;
    public double driverValue;
    public String isLiquid;
    public String isBoxPrice;
    public int userId;
    public int priceId;
    public Object rewardTripId;
    public double multiplierDynamic;
    public boolean enablePayment;
    public boolean enableQuanityClientTrip;
    public int quantityTripsCustomer;
    public String tripTypePicture;
    public String date;
    public int allowsFavorite;
    public String customerImage;
    public Object typeCalled;
    public String callingDriver;
    public TripRiskArea riskArea;
    public Object popUpConfig;
    public boolean enableEstimativeDriverClient;
    public boolean enableDistanceDriverClient;
    public int haveReturn;
    public String missingSeconds;
    public int timeToExpireTrip;
    public int callClose;

    /**
     * Any parse failure is logged and returned as null, so callers must check for null before
     * using the trip.
     */
    public static Trip fromJson(String json) {
        try {
            return new Gson().fromJson(json, Trip.class);
        } catch (Exception e) {
            Logger.log(e.getMessage(), e);
            return null;
        }
    }

    public boolean isTurbo() {
        return this.turbochargedPrice;
    }

    public String getTripDescription() {
        Logger.log(status);
        // Turbo takes precedence: a turbocharged trip that is also in "searching_favorite" status
        // is labelled "TURBINADO".
        if (turbochargedPrice) {
            return "TURBINADO";
        }
        if (Objects.equals(status, "searching_favorite")) {
            return "FAVORITO";
        }
        return "";
    }

    /**
     * Despite its name, this returns the number of way points, with 0 for an absent list.
     */
    public Integer getHasTripWayPoints() {
        return this.tripWayPoints == null ? 0 : tripWayPoints.size();
    }

    /**
     * riskArea must be non-null. Only views whose flag is set are turned red; a view whose flag is
     * clear keeps whatever color it has.
     */
    public Boolean getHasAreaRisk(TextView originView, TextView destinationView) {
        if (riskArea.origin || riskArea.destination) {
            if (riskArea.origin) originView.setTextColor(Color.RED);
            if (riskArea.destination) destinationView.setTextColor(Color.RED);
            return true;
        }
        return false;
    }

    /**
     * Keeps at most the first two space-separated words, e.g. "Ana Maria Souza" becomes "Ana
     * Maria".
     */
    public String getUserName() {
        String userName = "";
        if (this.nameCustomer != null && this.nameCustomer.length() > 0) {
            userName = this.nameCustomer.split(" ")[0];
            if (this.nameCustomer.split(" ").length > 1) {
                userName = userName + " " + this.nameCustomer.split(" ")[1];
            }
        }
        return userName;
    }

    public String getUserTrips() {
        if (this.quantityTripsCustomer == 0) return "";
        if (this.quantityTripsCustomer == 1) return "1 viagem";
        return this.quantityTripsCustomer + " viagens";
    }

    public String getUserPhoto() {
        return this.customerImage == null ? "" : this.customerImage;
    }

    /**
     * A zero rating counts as no rating. Otherwise the trip count is appended, e.g. 4.8 with 12
     * trips gives "4.8 - 12 viagens", and with 0 trips the text ends in "4.8 - ".
     */
    public String getUserRating() {
        if (this.ratingCustomer == 0) return "";
        return this.ratingCustomer + " - " + this.getUserTrips();
    }

    public String getTripType() {
        return this.type == null ? "-" : this.type;
    }

    public String getTripPayment() {
        return this.tripPaymentForm == null ? "" : this.tripPaymentForm;
    }

    public String getBonus() {
        if (this.rewardTrip == null) return "";
        // String.format uses the default locale, so the decimal separator may be a comma.
        return "+ R$ " + String.format("%.2f", rewardTrip.value);
    }

    /**
     * Multipliers of 1 or less show nothing. Otherwise the displayed price, bonus included, is
     * divided back to a base value, e.g. price 30 and multiplier 1.5 give "1.5x = R$ 20.00".
     */
    public String getTripMultiplier() {
        if (this.multiplierDynamic <= 0) return "";
        if (this.multiplierDynamic <= 1) return "";
        return this.multiplierDynamic + "x = R$ " + String.format("%.2f", (this.getTripPriceOnNumber() / this.multiplierDynamic));
    }

    /**
     * Divides the price by the estimate distance plus this trip's distance. For example, "2 km",
     * distance 8 and price 30 give 30 / 10 = "3.00".
     */
    public String getKmMoney() {
        if (this.estimative == null || this.estimative.distance == null || this.estimative.duration == null)
            return "";


        if (!Objects.equals(this.isBoxPrice, "1")) return "";

        // Strips units so only digits and dots remain, e.g. "3.2 km" becomes "3.2"; a text in metres,
        // e.g. "850 m", becomes 0.85 km; unparseable text yields "".
        String distanceGoogle = this.estimative.distance.text.replaceAll("[^0-9.]", "");
        Logger.log("distanceText" + distanceGoogle);
        double distanceValue;
        try {
            distanceValue = Double.parseDouble(distanceGoogle);
        } catch (NumberFormatException e) {
            return "";
        }
        // The pattern needs a digit or dot, then optional spaces, right before a final "m", so
        // "850 m" is scaled but "3.2 km" is not.
        if (this.estimative.distance.text.trim().matches(".*[0-9.]\\s*m")) distanceValue = distanceValue / 1000;
        Logger.log("distanceValue" + distanceValue);
        double totalDistance = distanceValue + this.distance;
        Logger.log("totalDistance" + totalDistance);
        // Guards the division below when both distances are zero.
        if (totalDistance == 0) return "";
        // The isLiquid field is passed through, so the net driverValue is used only when it is
        // exactly "1".
        double result = this.getPrice(this.isLiquid) / totalDistance;
        Logger.log("result" + result);


        return String.format("%.2f", result);
    }

    /**
     * Shows money per hour: the price divided by the estimate duration plus estimatedTripTime,
     * both in minutes, times 60. For example, price 45 over 90 minutes gives "30.00".
     */
    public String getHourMoney() {
        if (this.estimative == null || this.estimative.duration == null)
            return "";

        Logger.log("box price" + isBoxPrice);
        if (!Objects.equals(this.isBoxPrice, "1")) return "";


        // A text with hours, e.g. "1 hour 5 mins", counts 60 minutes per hour plus the minutes after it.
        String durationText = this.estimative.duration.text;
        // The first 'h' splits hours from minutes; with no 'h', substring(0) keeps the whole text
        // as minutes, e.g. "12 mins" gives 12.
        int hourEnd = durationText.indexOf('h');
        String durationGoogle = durationText.substring(hourEnd + 1).replaceAll("[^0-9.]", "");
        double durationValue = 0;
        try {
            if (hourEnd >= 0) durationValue = Double.parseDouble(durationText.substring(0, hourEnd).replaceAll("[^0-9.]", "")) * 60;
            // Text such as "2 hours" leaves an empty minutes part that is skipped, giving 120.
            // Text with no digits and no 'h' fails to parse and returns "".
            if (hourEnd < 0 || !durationGoogle.isEmpty()) durationValue += Double.parseDouble(durationGoogle);
        } catch (NumberFormatException e) {
            return "";
        }
        Logger.log("durationValue" + durationValue);
        double totalDuration = durationValue + this.estimatedTripTime;
        Logger.log("totalDuration" + totalDuration);
        if (totalDuration == 0) return "";
        double result = this.getPrice(this.isLiquid) / totalDuration * 60;
        Logger.log("result" + result);
        return String.format("%.2f", result);
    }

    public String getTripPrice() {
        // A zero price shows "-" even if driverValue is set. Any isLiquid other than "0", null
        // included, shows driverValue.
        if (this.price == 0) return "-";
        double bonus = this.rewardTrip == null ? 0 : this.rewardTrip.value;
        if (!Objects.equals(this.isLiquid, "0")) {
            return "R$ " + String.format("%.2f", bonus + this.driverValue);
        }
        return "R$ " + String.format("%.2f", bonus + this.price);
    }

    public Double getTripPriceOnNumber() {
        // Numeric twin of getTripPrice, with the same zero-price and isLiquid rules; it returns
        // 0.0 instead of "-".
        if (this.price == 0) return 0.0;
        double bonus = this.rewardTrip == null ? 0 : this.rewardTrip.value;
        if (!Objects.equals(this.isLiquid, "0")) {
            return bonus + this.driverValue;
        }
        return bonus + this.price;
    }

    /**
     * Unlike the two methods above, only an exact "1" selects driverValue, so null selects price.
     * A zero price is not special-cased here.
     */
    public Double getPrice(String isLiquid) {
        double bonus = this.rewardTrip != null ? this.rewardTrip.value : 0;
        if ("1".equals(isLiquid)) {
            return bonus + this.driverValue;
        }
        return bonus + this.price;
    }

    public String getOrigin() {
        return this.startAddress == null ? "" : this.startAddress;
    }

    public String getOriginEstimate() {
        // Missing estimate parts fall back to "0 km" and "0 min", so the text always has both
        // halves.
        String distanceValue = this.estimative != null && this.estimative.distance != null && this.estimative.distance.text != null ? this.estimative.distance.text : "0 km";
        String durationValue = this.estimative != null && this.estimative.duration != null && this.estimative.duration.text != null ? this.estimative.duration.text : "0 min";
        return distanceValue + ", " + durationValue;
    }

    public String getDestination() {
        return this.endAddress == null ? "" : this.endAddress;
    }

    public String getDestinationEstimate() {
        // The raw double is concatenated unformatted, e.g. 8.0 gives "8.0 km".
        String distanceValue = this.distance + " km";
        String durationValue = this.estimatedTripTime + " mins";
        return distanceValue + ", " + durationValue;
    }


}
