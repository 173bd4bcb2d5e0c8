package com.zalrezo.mobileanjian.ipc.proto;

/**
 * Adapts a protobuf IpcMessage to Payload, and toBytes yields null when it was built with a null
 * message.
 */
public final class MessageWrapper extends Payload {
    public MessageWrapper(Ipc.IpcMessage ipcmsg) {
        message = ipcmsg;
    }

    public static Ipc.IpcMessage newCommand(int cmd) {
        return Ipc.IpcMessage.newBuilder().setCmd(cmd).build();
    }

    @Override
    public final byte[] toBytes() {
        if (message == null)
            return null;
        else
            return message.toByteArray();
    }

    private Ipc.IpcMessage message;
}
