// The push server's replacement (the real one cannot be had): a TCP server on 127.0.0.1 speaking the
// line protocol of the app's PushClient, that sends each message it is given to the connected clients.
package stub;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushServer {
	private final ServerSocket socket;
	/** The clients that said HELLO, with their writers. */
	public final List<Writer> clients = new CopyOnWriteArrayList<>();
	/** What the clients said, one line each. */
	public final List<String> heard = new CopyOnWriteArrayList<>();

	public PushServer(int port) throws Exception {
		socket = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(() -> {
			while (!socket.isClosed()) {
				try {
					Socket s = socket.accept();
					new Thread(() -> serve(s)).start();
				} catch (Exception e) {
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	private void serve(Socket s) {
		Writer out = null;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
			out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
			for (String line; (line = in.readLine()) != null;) {
				heard.add(line);
				if (line.startsWith("HELLO ")) {
					clients.add(out);
					write(out, "OK");
				} else if (line.equals("PING")) {
					write(out, "PONG");
				}
			}
		} catch (Exception e) {
		} finally {
			clients.remove(out);
		}
	}

	private static void write(Writer out, String line) throws Exception {
		synchronized (out) {
			out.write(line + "\n");
			out.flush();
		}
	}

	/** Sends a message to every connected client. */
	public void send(String message) throws Exception {
		for (Writer out : clients)
			write(out, "MSG " + message);
	}

	public int port() {
		return socket.getLocalPort();
	}

	public void stop() throws Exception {
		socket.close();
	}

	public static void main(String[] args) throws Exception {
		PushServer s = new PushServer(args.length > 0 ? Integer.parseInt(args[0]) : 9999);
		System.out.println("Push server replacement on 127.0.0.1:" + s.port() + "; type a message to send it");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			s.send(line);
	}
}
