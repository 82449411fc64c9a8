package com.lanrelor.push;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The connection to the push server: a line of text each way. The client says
 * "HELLO url pre id driverId" and then "PING" to keep alive; the server answers "OK" and "PONG",
 * and sends each message as "MSG text".
 */
public class PushClient {
	private final String url;
	private final String host;
	private final int port;
	private String pre;
	private String id;
	private String driverId;
	private Socket socket;
	private BufferedReader in;
	private Writer out;

	public PushClient(String url, String host, int port) {
		this.url = url;
		this.host = host;
		this.port = port;
	}

	public void setPre(String pre) {
		this.pre = pre;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public synchronized void connect() throws IOException {
		socket = new Socket();
		socket.connect(new InetSocketAddress(host, port), 10000);
		in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
		out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
		send("HELLO " + url + " " + pre + " " + id + " " + driverId);
	}

	public void sendHeartbeat() throws IOException {
		send("PING");
	}

	private synchronized void send(String line) throws IOException {
		if (out == null)
			throw new IOException("not connected");
		out.write(line + "\n");
		out.flush();
	}

	/** The next message, or null when the server closed the connection. */
	public String readMessage() throws IOException {
		for (String line; (line = in.readLine()) != null;)
			if (line.startsWith("MSG "))
				return line.substring(4);
		return null;
	}

	public synchronized void close() {
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
		}
		out = null;
	}
}
