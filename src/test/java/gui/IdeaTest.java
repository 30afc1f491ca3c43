/*
 * Runs the idea screen end to end against a local IdeaServer that the game reaches through the
 * JVM's HTTP proxy properties. It checks that each sent idea lands as one line in ideas.txt, and
 * that no confirmation appears once the server is stopped.
 */
package gui;

import static net.minecraft.client.Host.*;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import ideas.IdeaServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class IdeaTest {
	@Test
	public void ideasReachTheServerThroughTheProxySettings() throws Exception {
		File ideas = new File(dir, "ideas.txt");
		// Port 0 lets the system pick a free port, which is read back for the proxy setting.
		HttpServer server = IdeaServer.start(0, ideas);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try {
			reset();
			type("t{F5}{CLICK 5 3}");
			assertTrue(mc.currentScreen instanceof GuisendIdea);
			type("{CLICK 100 120}좋은 생각{CLICK 213 145}");
			assertTrue(frame().toString().contains("전송완료! 소중한 아이디어 감사합니다."));
			// Sent unencoded, the %, & and + in this idea would split or alter the form field; the
			// file shows it arrives unchanged.
			type("{CLICK 300 120}{BACK}{BACK}{BACK}{BACK}{BACK}100% sure, salt & pepper + more{CLICK 213 145}");
			assertEquals(Arrays.asList("좋은 생각", "100% sure, salt & pepper + more"), Files.readAllLines(ideas.toPath()));
			server.stop(0);
			type("{ESCAPE}t{F5}{CLICK 5 3}{CLICK 100 120}again{CLICK 213 145}");
			assertFalse(frame().toString().contains("전송완료"));
			assertTrue(frame().contains("44,116 again"));
		} finally {
			// Stopping again here closes the server if an assertion failed, and clearing the
			// properties keeps them out of later tests in the same JVM.
			server.stop(0);
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}
