package com.zalrezo.mobileanjian.ipc.socket;

import android.net.LocalSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class SocketStream {
	private InputStream input;
	private LocalSocket socket;
	private OutputStream output;

	/**
	 * If getting the streams fails, input and output stay null.
	 */
	public SocketStream(LocalSocket socket) {
		this.socket = socket;
		try {
			input = socket.getInputStream();
			output = socket.getOutputStream();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}


	// Reads until the array is full; returns -1 on end of stream or error, else the last read count.
	protected final int readFully(byte buffer[]) {
		// An empty buffer returns 0 without reading.
		int length = buffer.length;
		int offset = 0;
		int count = 0;
		while (offset < length) {
			try {
				count = input.read(buffer, offset, length - offset);
				if (count >= 0) {
					offset += count;
					continue;
				}
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
			return -1;
		}
		// This is the count of the final read, not the total, so callers only test for a negative
		// value.
		return count;
	}


	protected void close() {
		try {
			if (socket != null) {
				socket.close();
				if (input != null)
					input.close();
				if (output != null)
					output.close();
			}
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}


	/**
	 * Writes in chunks of at most 4096 bytes, so 5000 bytes go as 4096 then 904; write errors are
	 * printed, not thrown.
	 */
	protected final void writeBuffer(ByteBuffer bytebuffer) {
		try {
			byte chunk[] = new byte[4096];
			while (bytebuffer.hasRemaining()) {
				if (bytebuffer.remaining() >= 4096) {
					bytebuffer.get(chunk);
				} else {
					chunk = new byte[bytebuffer.remaining()];
					bytebuffer.get(chunk);
				}
				output.write(chunk);
			}
			output.flush();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}
}
