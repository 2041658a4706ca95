// Stub server, company server: the picture store. Uploads are the app's multipart POSTs (web/AsynhttpclientFile):
// a text field FileName and one file. upfiledsm.aspx keeps product pictures ("<productId>_<n>.jpg"),
// upfileenvdsm.aspx display-agreement pictures ("<id>_Env_0k_<n>.jpg"); each upload is kept as the large picture
// and as a thumbnail at most 200 px wide (a plain copy when the bytes are no image ImageIO reads).
// GET .../filedsm/<folder>/<name> answers a stored file (folders thumbnail, Largepicture, Envthumbnail,
// EnvLargepicture) or 404; DataTypes DeletePic and DeletePic26 (dsmc, FileName) delete both copies.
package com.lantaza.dsm.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class CompanyFiles implements StubServer.Family {
	/** "folder/name" to the file's bytes. */
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();

	@Override
	public void install(StubServer s) {
		s.path("upfiledsm.aspx", ex -> upload(ex, "thumbnail", "Largepicture"));
		s.path("upfileenvdsm.aspx", ex -> upload(ex, "Envthumbnail", "EnvLargepicture"));
		s.path("/filedsm/", ex -> {
			byte[] file = files.get(ex.getRequestURI().getPath().replaceFirst(".*/filedsm/", ""));
			StubServer.reply(ex, file == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, file == null ? new byte[0] : file);
		});
		s.route("dsmc", "DeletePic", p -> delete(p.get("FileName"), "thumbnail", "Largepicture"));
		s.route("dsmc", "DeletePic26", p -> delete(p.get("FileName"), "Envthumbnail", "EnvLargepicture"));
	}

	/** The stored file, or null (for tests). */
	public byte[] file(String folder, String name) {
		return files.get(folder + "/" + name);
	}

	private void upload(HttpExchange ex, String thumbnails, String large) throws IOException {
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String name = null;
		byte[] data = null;
		for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0 || !part.endsWith("\r\n")) continue;
			byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			String headers = part.substring(0, head);
			if (headers.contains("filename=")) data = value;
			else if (headers.contains("name=\"FileName\"")) name = new String(value, StandardCharsets.UTF_8);
		}
		boolean ok = name != null && !name.contains("/") && data != null && data.length > 0;
		if (ok) {
			files.put(large + "/" + name, data);
			files.put(thumbnails + "/" + name, thumbnail(data));
		}
		StubServer.reply(ex, HttpURLConnection.HTTP_OK, (ok ? "成功" : "请求失败").getBytes(Charset.defaultCharset()));
	}

	private static byte[] thumbnail(byte[] data) throws IOException {
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
		if (image == null || image.getWidth() <= 200) return data;
		int height = Math.max(1, image.getHeight() * 200 / image.getWidth());
		BufferedImage small = new BufferedImage(200, height, BufferedImage.TYPE_INT_RGB);
		small.getGraphics().drawImage(image.getScaledInstance(200, height, Image.SCALE_SMOOTH), 0, 0, null);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(small, "jpg", out);
		return out.toByteArray();
	}

	private String delete(String name, String thumbnails, String large) {
		boolean found = files.remove(large + "/" + name) != null;
		found |= files.remove(thumbnails + "/" + name) != null;
		return found ? "成功" : "请求失败";
	}
}
