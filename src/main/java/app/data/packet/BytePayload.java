/*
 * Mutable holder of three single-byte header fields and a raw data array.
 */
package app.data.packet;

public class BytePayload implements Payload {
    public byte typeId;
    public byte flags;
    public byte size;
    public byte[] data;
}
