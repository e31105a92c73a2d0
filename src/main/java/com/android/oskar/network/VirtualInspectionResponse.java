/*
 * Fieldless response type for setVirtualInspection, so Gson maps no payload fields into it.
 */
package com.android.oskar.network;

class VirtualInspectionResponse {
}
