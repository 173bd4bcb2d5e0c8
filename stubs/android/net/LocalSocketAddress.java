// Stands in for Android's android.net.LocalSocketAddress: the name is the file NAME in java.io.tmpdir.
package android.net;

import java.net.UnixDomainSocketAddress;

public class LocalSocketAddress {
	private final String name;

	public LocalSocketAddress(String name) {
		this.name = name;
	}

	final UnixDomainSocketAddress toUnixAddress() {
		// A file path, not Android's abstract namespace.
		return UnixDomainSocketAddress.of(System.getProperty("java.io.tmpdir") + "/" + name);
	}
}
