/*
 * Loads one trip offer from the JSON file whose path is the first command-line argument, turns it
 * into a Trip with Trip.fromJson, and prints each label the offer card shows, one per line. A read
 * failure or a null result from fromJson ends the process with exit status 1 before any label is
 * printed; with no argument, args[0] throws.
 */
package com.dormeto.example;

import com.dormeto.model.Trip;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Prints what the offer card shows for the trip JSON file named on the command line.
 */
public class TripExample {

    public static void main(String[] args) {
        Trip trip;
        try {
            trip = Trip.fromJson(Files.readString(Path.of(args[0])));
        } catch (IOException e) {
            System.err.println("Cannot read " + args[0] + ": " + e);
            System.exit(1);
            // The compiler treats System.exit as an ordinary call, so this return is what makes
            // trip definitely assigned after the try.
            return;
        }
        if (trip == null) {
            System.err.println("Not a trip offer: " + args[0]);
            System.exit(1);
        }
        System.out.println("Badge:       " + trip.getTripDescription());
        System.out.println("Customer:    " + trip.getUserName() + " | " + trip.getUserRating() + " | " + trip.getUserPhoto());
        System.out.println("Type:        " + trip.getTripType() + " | " + trip.getTripPayment());
        System.out.println("Price:       " + trip.getTripPrice() + " " + trip.getBonus() + " " + trip.getTripMultiplier());
        System.out.println("Per km:      " + trip.getKmMoney());
        System.out.println("Per hour:    " + trip.getHourMoney());
        System.out.println("Origin:      " + trip.getOrigin() + " (" + trip.getOriginEstimate() + ")");
        System.out.println("Destination: " + trip.getDestination() + " (" + trip.getDestinationEstimate() + ")");
        System.out.println("Stops:       " + trip.getHasTripWayPoints());
    }
}
