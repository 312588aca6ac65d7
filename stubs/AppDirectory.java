/*
 * Stand-in for the app directory server that the exit screen (Video_Caller_Back_Activity) asks for
 * other apps; the real one can't be had here. Run it alone from the project root, as root:
 *     java stubs/AppDirectory.java
 * It listens on 127.0.0.1 port 80 (the app's URLs name no port; stubs/hosts points their host
 * here). POST /PhotoMusicVideoCallerID/<list>/<name>.php answers
 * {"data":[{"AppName":...,"PkgName":...,"AppIcon":...},...]} built from that list's rows in
 * stubs/apps.tsv, each AppIcon the address of GET /icons/<file> on this server, which serves
 * stubs/icons/<file>. Anything else gets 404.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppDirectory {
    private static final Path DATA = Path.of("stubs");
    private static final Pattern LIST = Pattern.compile("/PhotoMusicVideoCallerID/(\\w+)/\\w+\\.php");
    private static final Pattern ICON = Pattern.compile("/icons/([\\w-]+\\.png)");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", AppDirectory::handle);
        server.start();
        System.out.println("App directory stand-in listening on 127.0.0.1:80");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        Matcher list = LIST.matcher(path);
        Matcher icon = ICON.matcher(path);
        byte[] body = null;
        String type = "application/json";
        if (list.matches()) {
            body = listJson(list.group(1), "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/");
        } else if (icon.matches() && Files.isRegularFile(DATA.resolve("icons").resolve(icon.group(1)))) {
            body = Files.readAllBytes(DATA.resolve("icons").resolve(icon.group(1)));
            type = "image/png";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The named list's apps in the form the app reads, or null when the data has no such list. */
    private static byte[] listJson(String name, String iconBase) throws IOException {
        StringBuilder apps = new StringBuilder();
        for (String line : Files.readAllLines(DATA.resolve("apps.tsv"), StandardCharsets.UTF_8)) {
            String[] field = line.split("\t");
            if (line.startsWith("#") || field.length != 4 || !field[0].equals(name)) {
                continue;
            }
            apps.append(apps.length() == 0 ? "" : ",")
                    .append("{\"AppName\":").append(quote(field[1]))
                    .append(",\"PkgName\":").append(quote(field[2]))
                    .append(",\"AppIcon\":").append(quote(iconBase + field[3])).append('}');
        }
        return apps.length() == 0 ? null : ("{\"data\":[" + apps + "]}").getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
