// Stands in for Android's android.net.LocalSocket over a Java Unix-domain socket channel.
// Its streams read and write the channel directly, so that one thread can read while another writes.
package android.net;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

public class LocalSocket implements Closeable {
	private SocketChannel channel;

	public LocalSocket() {
	}

	LocalSocket(SocketChannel channel) {
		this.channel = channel;
	}

	public void connect(LocalSocketAddress endpoint) throws IOException {
		channel = SocketChannel.open(endpoint.toUnixAddress());
	}

	public InputStream getInputStream() throws IOException {
		return new InputStream() {
			@Override
			public int read() throws IOException {
				byte buffer[] = new byte[1];
				return read(buffer, 0, 1) < 0 ? -1 : buffer[0] & 0xff;
			}

			@Override
			public int read(byte buffer[], int off, int len) throws IOException {
				return channel.read(ByteBuffer.wrap(buffer, off, len));
			}
		};
	}

	public OutputStream getOutputStream() throws IOException {
		return new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				write(new byte[] { (byte) b }, 0, 1);
			}

			@Override
			public void write(byte buffer[], int off, int len) throws IOException {
				ByteBuffer bytebuffer = ByteBuffer.wrap(buffer, off, len);
				while (bytebuffer.hasRemaining())
					channel.write(bytebuffer);
			}
		};
	}

	@Override
	public void close() throws IOException {
		channel.close();
	}
}
