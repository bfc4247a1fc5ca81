/*
 * Checks that getSocketReconnectionDelayMax returns the reconnection delay plus 3000, so a delay
 * of 2000 gives 5000.
 */
package com.dormeto.model.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConnectionConfigTest {

    @Test
    public void reconnectionDelayMaxAddsExtraDelay() {
        ConnectionConfig config = new ConnectionConfig();
        config.socketReconnectionDelay = 2000;
        assertEquals(5000, config.getSocketReconnectionDelayMax());
    }
}
