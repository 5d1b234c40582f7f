/*
 * Marker interface with no methods, shared by payload types such as BytePayload.
 */
package app.data.packet;

public interface Payload { }
