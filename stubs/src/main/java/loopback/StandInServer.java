/*
 * Stand-in for the internet services the player calls, answering on 127.0.0.1 from a folder of local
 * data (the player's settings name each service's scheme and host, see README):
 *   /ajax/services/search/web?q=...     the AJAX web search: JSON listing the pages (html, htm, txt)
 *                                       whose words hold every query word; "site:NAME" keeps those in
 *                                       the folder NAME
 *   /ajax/services/search/images?q=...  the image search: JSON listing the images (jpg, jpeg, png,
 *                                       gif) whose path holds every query word
 *   /pipes/pipe.run?Artiste=..&Media=.. the lyrics pipe: an HTML page linking the matching pages
 *   /directory/index.phtml?sgenre=G     the Shoutcast directory: a station is a folder
 *                                       stations/GENRE/NAME of MP3 files
 *   /sbin/shoutcast-playlist.pls?rn=N   the station's PLS playlist
 *   /stream/N                           the station as an ICY stream: its MP3 files in turn, each
 *                                       titled "Artist - Title" from its ID3v1 tag or its file name
 *   /version.xml                        the update site's version XML for the newest
 *                                       downloads/jahsing-MAJOR.MINOR.jar
 *   anything else                       the file of that path (index.html for a folder)
 * Start: java loopback.StandInServer FOLDER [PORT]
 */
package loopback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Accepts loopback connections on one thread and serves each on its own thread: serve reads the
 * request line and headers, splits the target into a decoded path and query map, and routes by
 * path to the search, Shoutcast, update-site or plain-file replies. Every reply is built from the
 * folder at the time of the request, so files can be changed while it runs. Station numbers come
 * from the sorted stations listing and are not stored, so adding or renaming a station folder
 * renumbers those after it. Replies use HTTP/1.0 with Connection: close, except the stream, which
 * answers with an ICY status line.
 */
public class StandInServer extends Thread {

	/** Bytes of stream sent at once on connect (JMF reads ahead that far); then the bitrate paces it. */
	static final int BURST = 256 * 1024;
	static final int METAINT = 8192;
	static final int[] V1_L3 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
	static final int[] V2_L3 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

	private final File root;
	private final ServerSocket server;

	public StandInServer(File root, int port) throws IOException {
		this.root = root.getAbsoluteFile();
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		setDaemon(true);
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = new StandInServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("Serving " + s.root + " on http://127.0.0.1:" + s.getPort());
		s.run();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void close() throws IOException {
		server.close();
	}

	public void run() {
		while (!server.isClosed()) {
			try {
				final Socket client = server.accept();
				new Thread() {
					public void run() {
						try {
							serve(client);
						} catch (IOException e) {
							// the client went away
						} finally {
							try {
								client.close();
							} catch (IOException e) {
							}
						}
					}
				}.start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	void serve(Socket client) throws IOException {
		InputStream in = client.getInputStream();
		OutputStream out = client.getOutputStream();
		String request = readLine(in);
		if (request == null || request.indexOf(' ') < 0) return;
		Map<String, String> headers = new HashMap<String, String>();
		for (String line = readLine(in); line != null && line.length() > 0; line = readLine(in))
			if (line.indexOf(':') > 0)
				headers.put(line.substring(0, line.indexOf(':')).trim().toLowerCase(), line.substring(line.indexOf(':') + 1).trim());
		// the target runs to " HTTP/": a genre name may come with its space unencoded
		String target = request.substring(request.indexOf(' ') + 1);
		if (target.lastIndexOf(" HTTP/") > 0) target = target.substring(0, target.lastIndexOf(" HTTP/"));
		// A '+' in the path is kept as a literal plus by encoding it first, while URLDecoder turns
		// '+' into a space in the query values below.
		String path = URLDecoder.decode(target.replaceAll("\\?.*", "").replace("+", "%2B"), "UTF-8");
		Map<String, String> q = new HashMap<String, String>();
		if (target.indexOf('?') >= 0)
			for (String p : target.substring(target.indexOf('?') + 1).split("&"))
				q.put(p.replaceAll("=.*", ""), URLDecoder.decode(p.indexOf('=') < 0 ? "" : p.substring(p.indexOf('=') + 1), "UTF-8"));
		String base = "http://" + (headers.containsKey("host") ? headers.get("host") : "127.0.0.1:" + getPort());

		if (path.equals("/ajax/services/search/web")) {
			searchReply(out, base, search(q.get("q"), "html?|txt"));
		} else if (path.equals("/ajax/services/search/images")) {
			searchReply(out, base, search(q.get("q"), "jpe?g|png|gif"));
		} else if (path.equals("/pipes/pipe.run")) {
			String words = q.get("Artiste") + " " + q.get("Media");
			StringBuilder page = new StringBuilder("<html><head><title>" + html(words) + "</title></head><body><h3>"
					+ html(words) + "</h3><ul>\n");
			for (Path p : search(words, "html?|txt"))
				page.append("<li><a href=\"" + url(base, p) + "\">" + html(title(p)) + "</a></li>\n");
			reply(out, "text/html", page.append("</ul></body></html>\n").toString().getBytes("UTF-8"));
		} else if (path.equals("/directory/index.phtml")) {
			directory(out, q.get("sgenre"));
		} else if (path.equals("/sbin/shoutcast-playlist.pls")) {
			File station = station(q.get("rn"));
			if (station == null) notFound(out);
			else reply(out, "audio/x-scpls", ("[playlist]\nnumberofentries=1\nFile1=" + base + "/stream/" + q.get("rn")
					+ "\nTitle1=" + station.getName() + "\nLength1=-1\nVersion=2\n").getBytes("UTF-8"));
		} else if (path.startsWith("/stream/")) {
			File station = station(path.substring(8));
			if (station == null) notFound(out);
			else stream(out, station, base, "1".equals(headers.get("icy-metadata")));
		} else if (path.equals("/version.xml")) {
			version(out, base);
		} else {
			File f = new File(root, path);
			if (f.isDirectory()) f = new File(f, "index.html");
			if (path.contains("..") || !f.isFile()) notFound(out);
			else reply(out, type(f.getName()), Files.readAllBytes(f.toPath()));
		}
	}

	// ------------------------------------------------------------------ search

	/** Files of the given extensions under the folder (or the folder of a "site:" word) holding every other query word. */
	List<Path> search(String query, String extensions) throws IOException {
		File folder = root;
		Set<String> wanted = new HashSet<String>();
		for (String w : (query == null ? "" : query).split("\\s+")) {
			if (w.startsWith("site:")) folder = new File(root, w.substring(5));
			else wanted.addAll(words(w));
		}
		List<Path> found = new ArrayList<Path>();
		if (!folder.isDirectory()) return found;
		try (Stream<Path> files = Files.walk(folder.toPath())) {
			for (Path p : files.filter(p -> p.toString().toLowerCase().matches(".*\\.(" + extensions + ")")).sorted()
					.collect(Collectors.toList())) {
				Set<String> has = words(root.toPath().relativize(p).toString());
				if (p.toString().toLowerCase().matches(".*\\.(html?|txt)")) has.addAll(words(text(p)));
				if (has.containsAll(wanted)) found.add(p);
			}
		}
		return found;
	}

	static Set<String> words(String s) {
		Set<String> w = new HashSet<String>(Arrays.asList(s.toLowerCase().split("[^\\p{L}\\p{N}]+")));
		w.remove("");
		return w;
	}

	static String text(Path p) throws IOException {
		return new String(Files.readAllBytes(p), "UTF-8").replaceAll("<[^>]*>", " ").replace("&amp;", "&");
	}

	String title(Path p) throws IOException {
		String page = new String(Files.readAllBytes(p), "UTF-8");
		int t = page.toLowerCase().indexOf("<title>");
		return t < 0 ? p.getFileName().toString() : page.substring(t + 7, page.toLowerCase().indexOf("</title>")).replace("&amp;", "&");
	}

	void searchReply(OutputStream out, String base, List<Path> found) throws IOException {
		StringBuilder results = new StringBuilder();
		for (Path p : found) {
			String u = url(base, p);
			results.append(results.length() == 0 ? "" : ",").append("{\"unescapedUrl\":")
					.append(json(URLDecoder.decode(u, "UTF-8"))).append(",\"url\":").append(json(u))
					.append(",\"titleNoFormatting\":").append(json(title(p))).append("}");
		}
		// on one line: the lyrics search reads only the first
		reply(out, "application/json", ("{\"responseData\":{\"results\":[" + results + "],\"cursor\":{\"estimatedResultCount\":\""
				+ found.size() + "\"}},\"responseDetails\":null,\"responseStatus\":200}").getBytes("UTF-8"));
	}

	String url(String base, Path p) throws IOException {
		StringBuilder u = new StringBuilder(base);
		for (Path part : root.toPath().relativize(p))
			u.append('/').append(URLEncoder.encode(part.toString(), "UTF-8").replace("+", "%20"));
		return u.toString();
	}

	static String json(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : s.toCharArray())
			b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : "" + c);
		return b.append('"').toString();
	}

	static String html(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	// ------------------------------------------------------------------ Shoutcast

	/** Every station folder, genre by genre; a station's number is its place here. */
	List<File> stations() {
		List<File> all = new ArrayList<File>();
		File[] genres = new File(root, "stations").listFiles(File::isDirectory);
		if (genres == null) return all;
		Arrays.sort(genres);
		for (File g : genres) {
			File[] s = g.listFiles(File::isDirectory);
			Arrays.sort(s);
			all.addAll(Arrays.asList(s));
		}
		return all;
	}

	File station(String number) {
		List<File> all = stations();
		try {
			return all.get(Integer.parseInt(number));
		} catch (RuntimeException e) {
			return null;
		}
	}

	static List<File> mp3s(File station) {
		File[] f = station.listFiles(x -> x.getName().toLowerCase().endsWith(".mp3"));
		Arrays.sort(f);
		return Arrays.asList(f);
	}

	void directory(OutputStream out, String genre) throws IOException {
		StringBuilder page = new StringBuilder("<html><head><title>Station directory: " + html("" + genre)
				+ "</title></head><body><p>Genres:");
		List<File> all = stations();
		Set<String> genres = new HashSet<String>();
		for (File s : all)
			if (genres.add(s.getParentFile().getName()))
				page.append(" <a href=\"/directory/index.phtml?sgenre=" + URLEncoder.encode(s.getParentFile().getName(), "UTF-8")
						+ "\">" + html(s.getParentFile().getName()) + "</a>");
		page.append("</p>\n<table>\n");
		for (int i = 0; i < all.size(); i++) {
			File s = all.get(i);
			if (!s.getParentFile().getName().equalsIgnoreCase(genre)) continue;
			List<File> files = mp3s(s);
			page.append("<tr><td><a href=\"/sbin/shoutcast-playlist.pls?rn=" + i + "&file=filename.pls\">" + html(s.getName())
					+ "</a></td><td>" + html(s.getParentFile().getName()) + "</td><td>"
					+ (files.isEmpty() ? 0 : bitrate(Files.readAllBytes(files.get(0).toPath()))) + "</td></tr>\n");
		}
		reply(out, "text/html", page.append("</table></body></html>\n").toString().getBytes("UTF-8"));
	}

	/** Plays the station's files in turn until the client leaves, with a title block every METAINT bytes if asked. */
	void stream(OutputStream out, File station, String base, boolean meta) throws IOException {
		List<File> files = mp3s(station);
		byte[] first = files.isEmpty() ? new byte[0] : Files.readAllBytes(files.get(0).toPath());
		int kbps = bitrate(first);
		out.write(("ICY 200 OK\r\nicy-notice1:<BR>Stand-in station on loopback<BR>\r\nicy-notice2:loopback.StandInServer<BR>\r\n"
				+ "icy-name:" + station.getName() + "\r\nicy-genre:" + station.getParentFile().getName() + "\r\nicy-url:" + base
				+ "/\r\ncontent-type: audio/mpeg\r\nicy-pub:1\r\nicy-br:" + kbps + "\r\n" + (meta ? "icy-metaint:" + METAINT + "\r\n" : "")
				+ "\r\n").getBytes("ISO-8859-1"));
		if (files.isEmpty() || kbps == 0) return;
		long start = System.currentTimeMillis(), sent = 0;
		int untilMeta = METAINT;
		// Loops over the station's files without end, unlike a live station's single programme;
		// only a failed write when the client leaves, or an interrupt, ends it.
		for (int n = 0;; n = (n + 1) % files.size()) {
			byte[] mp3 = n == 0 ? first : Files.readAllBytes(files.get(n).toPath());
			String title = streamTitle(files.get(n), mp3);
			boolean titleSent = false;
			int at = audioStart(mp3), end = mp3.length - (tag(mp3) ? 128 : 0);
			while (at < end) {
				int len = Math.min(end - at, meta ? untilMeta : 4096);
				out.write(mp3, at, len);
				at += len;
				sent += len;
				untilMeta -= len;
				if (meta && untilMeta == 0) {
					byte[] block = titleSent ? new byte[0] : ("StreamTitle='" + title + "';StreamUrl='';").getBytes("ISO-8859-1");
					byte[] padded = new byte[(block.length + 15) / 16 * 16];
					System.arraycopy(block, 0, padded, 0, block.length);
					out.write(padded.length / 16);
					out.write(padded);
					titleSent = true;
					untilMeta = METAINT;
				}
				// The first BURST bytes go out unpaced, and after that each write waits until the
				// bytes sent match the bitrate: at 128 kbps, once BURST + 16000 bytes are sent,
				// due is start + 16000 * 8 / 128 = 1000 ms.
				long due = start + (sent - BURST) * 8 / kbps;
				try {
					if (due > System.currentTimeMillis()) Thread.sleep(due - System.currentTimeMillis());
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	static boolean tag(byte[] mp3) {
		return mp3.length >= 128 && mp3[mp3.length - 128] == 'T' && mp3[mp3.length - 127] == 'A' && mp3[mp3.length - 126] == 'G';
	}

	static String tagField(byte[] mp3, int off) throws IOException {
		return new String(mp3, mp3.length - 128 + off, 30, "ISO-8859-1").replaceAll("\0.*", "").trim();
	}

	/** "Artist - Title" from the ID3v1 tag, else the file name. */
	static String streamTitle(File f, byte[] mp3) throws IOException {
		if (tag(mp3) && tagField(mp3, 3).length() > 0)
			return tagField(mp3, 33) + " - " + tagField(mp3, 3);
		return f.getName().replaceAll("(?i)\\.mp3$", "");
	}

	/** Past an ID3v2 tag, if there is one. */
	static int audioStart(byte[] mp3) {
		if (mp3.length < 10 || mp3[0] != 'I' || mp3[1] != 'D' || mp3[2] != '3') return 0;
		return 10 + ((mp3[6] & 0x7f) << 21 | (mp3[7] & 0x7f) << 14 | (mp3[8] & 0x7f) << 7 | (mp3[9] & 0x7f));
	}

	/** Kbit/s of the first MPEG layer III frame header, 0 if none is found. */
	static int bitrate(byte[] mp3) {
		for (int i = audioStart(mp3); i + 2 < mp3.length; i++) {
			if ((mp3[i] & 0xff) != 0xff || (mp3[i + 1] & 0xe6) != 0xe2) continue;
			int index = (mp3[i + 2] & 0xff) >> 4;
			if (index == 15) continue;
			return ((mp3[i + 1] & 0x18) == 0x18 ? V1_L3 : V2_L3)[index];
		}
		return 0;
	}

	// ------------------------------------------------------------------ update site

	void version(OutputStream out, String base) throws IOException {
		File[] jars = new File(root, "downloads").listFiles(f -> f.getName().matches("jahsing-\\d+(\\.\\d+)?\\.jar"));
		if (jars == null || jars.length == 0) {
			notFound(out);
			return;
		}
		File newest = jars[0];
		for (File j : jars)
			if (number(j) > number(newest)) newest = j;
		String v = newest.getName().replaceAll("jahsing-|\\.jar", "");
		String major = v.replaceAll("\\..*", ""), minor = v.indexOf('.') < 0 ? "0" : v.substring(v.indexOf('.') + 1);
		File notes = new File(newest.getPath().replaceAll("\\.jar$", ".txt"));
		String description = notes.isFile() ? new String(Files.readAllBytes(notes.toPath()), "UTF-8").trim() : "JahSing " + v;
		// MINOR is written as "0." followed by the digits after the dot, so a jar numbered 2.5
		// gives MAJOR 2 and MINOR 0.5, and a jar with no dot gives MINOR 0.0.
		reply(out, "text/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<VERSION>\n<MAJOR>" + major + "</MAJOR>\n<MINOR>0." + minor
				+ "</MINOR>\n<DESCRIPTION>" + html(description) + "</DESCRIPTION>\n<RELEASE_DATE>"
				+ new SimpleDateFormat("yyyy-MM-dd").format(new Date(newest.lastModified())) + "</RELEASE_DATE>\n<FILE>" + base
				+ "/downloads/" + newest.getName() + "</FILE>\n</VERSION>\n").getBytes("UTF-8"));
	}

	static double number(File jar) {
		String v = jar.getName().replaceAll("jahsing-|\\.jar", "");
		return Integer.parseInt(v.replaceAll("\\..*", "")) + Double.parseDouble("0." + (v.indexOf('.') < 0 ? "0" : v.substring(v.indexOf('.') + 1)));
	}

	// ------------------------------------------------------------------ HTTP

	static String type(String name) {
		String n = name.toLowerCase();
		return n.matches(".*\\.html?") ? "text/html" : n.endsWith(".xml") ? "text/xml" : n.endsWith(".txt") ? "text/plain"
				: n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif" : n.matches(".*\\.jpe?g") ? "image/jpeg"
				: n.endsWith(".mp3") ? "audio/mpeg" : n.endsWith(".pls") ? "audio/x-scpls" : "application/octet-stream";
	}

	/** Head and body in one write, so a reader that stops at available() == 0 gets all of it. */
	static void reply(OutputStream out, String type, byte[] body) throws IOException {
		ByteArrayOutputStream r = new ByteArrayOutputStream();
		r.write(("HTTP/1.0 200 OK\r\nContent-Type: " + type + (type.startsWith("text") ? "; charset=UTF-8" : "") + "\r\nContent-Length: "
				+ body.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
		r.write(body);
		out.write(r.toByteArray());
		out.flush();
	}

	static void notFound(OutputStream out) throws IOException {
		out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("ISO-8859-1"));
	}

	static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) >= 0 && b != '\n')
			if (b != '\r') line.write(b);
		return b < 0 && line.size() == 0 ? null : line.toString("ISO-8859-1");
	}
}
