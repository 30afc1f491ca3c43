/*
 * Posts a text body to a URL and returns the whole reply as a string. sendidea uses it to send a
 * form-encoded message to one fixed address and turns the reply into a yes or no result.
 */
package Torvolin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class LootHttpUtil {
	
	/**
	 * Writes msg as the POST body in the platform default charset, then reads the reply one char
	 * at a time. A malformed URL or any I/O failure prints a stack trace and returns null. That
	 * includes an error status, which makes getInputStream throw.
	 */
	public static String sendData(String url, String msg) {
		try {
			HttpURLConnection huc = (HttpURLConnection) new URL(url).openConnection();
			
			// getOutputStream only hands out a writer when output is enabled, so this must come
			// before the body is written.
			huc.setDoOutput(true);
			huc.setDefaultUseCaches(false);
			huc.setUseCaches(false);
			huc.setRequestMethod("POST");
			
			OutputStreamWriter osw = new OutputStreamWriter(huc.getOutputStream());
			osw.write(msg);
			osw.flush();
			// Closing the writer ends the body, so the request is complete before the reply is
			// read.
			osw.close();
			
			InputStreamReader isr = new InputStreamReader(huc.getInputStream());
			
			int i = -1;
			String s = "";
			
			while((i = isr.read()) != -1) {
				s += (char)i;
			}
			isr.close();
			
			return s;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * True only when the server answers exactly "Sended"; a null reply from a failed request gives
	 * false. The idea is sent form-encoded as UTF-8.
	 */
	public static boolean sendidea(String msg) {
		String s = sendData("http://ideas.example/sendidea.php", "data=" + URLEncoder.encode(msg, StandardCharsets.UTF_8));
		if(s == null) return false;
		return s.equals("Sended");
	}
}
