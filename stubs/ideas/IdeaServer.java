/*
 * Small working replacement for the idea server that GuisendIdea posts to. It listens on loopback
 * at the port of the "port" setting (default 8123), takes POST /sendidea.php, appends the form's
 * data field (decoded, so the idea as typed) as one line to ideas.txt in its working directory,
 * prints it and answers "Sended".
 * The game reaches it through the JVM's proxy settings: -Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=<port>.
 */
package ideas;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class IdeaServer {
	public static HttpServer start(int port, File file) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/sendidea.php", exchange -> {
			if (!exchange.getRequestMethod().equals("POST")) {
				exchange.sendResponseHeaders(405, -1);
				exchange.close();
				return;
			}
			String idea = "";
			for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
				if (field.startsWith("data="))
					idea = URLDecoder.decode(field.substring(5), StandardCharsets.UTF_8);
			Files.write(file.toPath(), (idea + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
					StandardOpenOption.APPEND);
			System.out.println("[idea] " + idea);
			byte[] reply = "Sended".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.getInteger("port", 8123), new File("ideas.txt"));
		System.out.println("Idea server on 127.0.0.1:" + server.getAddress().getPort());
	}
}
