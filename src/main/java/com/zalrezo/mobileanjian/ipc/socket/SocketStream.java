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

	public SocketStream(LocalSocket socket) {
		this.socket = null;
		this.socket = socket;
		input = null;
		output = null;
		try {
			InputStream inputstream = socket.getInputStream();
			input = inputstream;
			OutputStream outputstream = socket.getOutputStream();
			output = outputstream;
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}


	// Reads until the array is full; returns -1 on end of stream or error, else the last read count.
	protected final int readFully(byte abyte0[]) {
		int i = abyte0.length;
		int j = 0;
		int k = 0;
		while (j < i) {
			try {
				k = input.read(abyte0, j, i - j);
				if (k >= 0) {
					j += k;
					continue;
				}
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
			return -1;
		}
		return k;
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


	protected final void writeBuffer(ByteBuffer bytebuffer) {
		try {
			byte abyte0[] = new byte[4096];
			while (bytebuffer.hasRemaining()) {
				if (bytebuffer.remaining() >= 4096) {
					bytebuffer.get(abyte0);
				} else {
					abyte0 = new byte[bytebuffer.remaining()];
					bytebuffer.get(abyte0);
				}
				output.write(abyte0);
			}
			output.flush();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}
}
