package com.zalrezo.mobileanjian.ipc.proto;

/**
 * Subclasses supply the serialized bytes of one message body.
 */
public abstract class Payload
{
    public abstract byte[] toBytes();
}
