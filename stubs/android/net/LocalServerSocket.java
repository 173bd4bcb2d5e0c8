// Stands in for Android's android.net.LocalServerSocket over a Java Unix-domain server channel.
package android.net;

import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.file.Files;

public class LocalServerSocket {
	private final ServerSocketChannel channel;

	public LocalServerSocket(String name) throws IOException {
		UnixDomainSocketAddress address = new LocalSocketAddress(name).toUnixAddress();
		// Reuses a name in use; Android throws.
		Files.deleteIfExists(address.getPath());
		channel = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
		channel.bind(address);
	}

	public LocalSocket accept() throws IOException {
		return new LocalSocket(channel.accept());
	}
}
