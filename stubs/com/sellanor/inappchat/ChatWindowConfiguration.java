/*
 * Stand-in for the in-app support chat widget (com.sellanor.inappchat, served by no registry here).
 * Its chat service is not reachable, so the window keeps the conversation on this device: it shows
 * who is chatting, takes typed messages and tells the listener of each new one.
 */
package com.sellanor.inappchat;

import java.util.Map;

public class ChatWindowConfiguration {
    final String licenceNumber;
    final String groupId;
    final String visitorName;
    final String visitorEmail;
    final Map<String, String> customParams;

    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName, String visitorEmail,
                                   Map<String, String> customParams) {
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
        this.customParams = customParams;
    }
}
