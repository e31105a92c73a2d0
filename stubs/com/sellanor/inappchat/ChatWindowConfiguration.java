/*
 * Stand-in for the in-app support chat widget (com.sellanor.inappchat, served by no registry here).
 * Its chat service is not reachable, so the window keeps the conversation on this device: it shows
 * who is chatting, takes typed messages and tells the listener of each new one.
 */
package com.sellanor.inappchat;

import java.util.Map;

public class ChatWindowConfiguration {
    final String visitorName;

    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName, String visitorEmail,
                                   Map<String, String> customParams) {
        this.visitorName = visitorName;
    }
}
