package com.zalrezo.mobileanjian.ipc.socket;

import android.net.LocalSocket;

import com.zalrezo.mobileanjian.ipc.command.CommandHandler;
import com.zalrezo.mobileanjian.ipc.proto.Ipc;
import com.zalrezo.mobileanjian.ipc.proto.MessageWrapper;
import com.zalrezo.mobileanjian.ipc.proto.Payload;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Frames each protobuf message as a 4-byte big-endian length followed by its bytes.
 */
public final class MessageSocket extends SocketStream {
	private boolean running;

	public MessageSocket(LocalSocket localsocket) {
		super(localsocket);
		running = true;
	}


	// Reads a 4-byte length prefix followed by the serialized message.
	private Ipc.IpcMessage readMessage() {
		Ipc.IpcMessage ipcmsg = null;
		byte header[] = new byte[4];
		byte body[];
		if (readFully(header) < 0) {
			body = null;
		} else {
			// ByteBuffer defaults to big-endian, so header bytes 00 00 01 00 give 256.
			int len = ByteBuffer.wrap(header).getInt();

			// A negative length is handled like end of stream: the socket closes and
			// processMessages stops.
			if (len < 0) {
				body = null;
			} else {
				body = readPayload(len);
			}
		}
		if (body == null) {
			close();
		} else {
			try {
				ipcmsg = Ipc.IpcMessage.parseFrom(body);
			} catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
				invalidprotocolbufferexception.printStackTrace();

			}
		}
		// A parse failure returns null but keeps the connection open, so handleMessage receives
		// null in both cases.
		return ipcmsg;
	}


	// Reads len bytes in chunks so that memory grows only with the data actually received.
	private byte[] readPayload(int len) {
		// The capacity is capped so that a huge announced length cannot preallocate memory; a
		// length of 0 yields an empty body.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, 4096));
		byte chunk[] = new byte[4096];
		int remaining = len;
		while (remaining > 0) {
			if (remaining < chunk.length)
				chunk = new byte[remaining];
			if (readFully(chunk) < 0)
				return null;
			out.write(chunk, 0, chunk.length);
			remaining -= chunk.length;
		}
		return out.toByteArray();
	}


	@Override
	protected final void close() {
		super.close();
		running = false;
	}


	/**
	 * Synchronized so that frames from concurrent senders never interleave; a null message throws
	 * NullPointerException at length.
	 */
	public final synchronized void send(Ipc.IpcMessage ipcmsg) {
		Payload payload = new MessageWrapper(ipcmsg);
		int len = payload.toBytes().length;
		ByteBuffer bytebuffer = ByteBuffer.wrap(new byte[len + 4]);
		bytebuffer.putInt(len);
		bytebuffer.put(payload.toBytes());
		((Buffer) bytebuffer).flip();
		writeBuffer(bytebuffer);
	}


	/**
	 * Blocks and handles messages until close clears running, then shuts the handler down.
	 */
	public final void processMessages() {
		CommandHandler commandhandler = new CommandHandler(this);
		while (running)
			commandhandler.handleMessage(readMessage());
		commandhandler.shutdown();
	}


	public final boolean isRunning() {
		return running;
	}
}
