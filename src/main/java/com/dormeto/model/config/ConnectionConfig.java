/*
 * Holds the API endpoints, socket settings and display toggles used to connect and to decide which
 * trip fields appear. Its one method derives the upper reconnection delay from the configured
 * delay.
 */
package com.dormeto.model.config;

import java.io.Serializable;

public class ConnectionConfig implements Serializable {
    /**
     * Fixed margin added on top of the configured reconnection delay.
     */
    private static final int socketReconnectionExtraDelay = 3000;
    public String apiBaseUrl;
    public String apiTokenAuthorization;
    public String apiAcceptTripPath;
    public String apiRejectTripPath;
    public String apiGetTripPath;
    public String configIsLiquid;
    public String configIsBoxPrice;
    public String socketUrl;
    public boolean socketReconnection;
    public int socketReconnectionDelay;
    public boolean enableSocket;
    public boolean enableFirestore;
    public boolean enableOrigin;
    public boolean enableDestination;
    public boolean enablePrice;
    public boolean enablePayment;
    public boolean enableQuanityClientTrip;
    public boolean enableEstimativeDriverClient;
    public boolean enableDistanceDriverClient;

    /**
     * The configured delay plus 3000, e.g. 2000 gives 5000.
     */
    public int getSocketReconnectionDelayMax() {
        return this.socketReconnectionDelay + socketReconnectionExtraDelay;
    }
}
