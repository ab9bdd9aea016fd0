// Stand-in for the training backend that the app calls, which cannot be had here (see README).
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the training backend (https://training-backend.example/service/), which can't be
 * had here. It serves the app's calls from memory over TLS on 127.0.0.1, with the course read from
 * stubs/course.json and a certificate for the backend's host made by the JDK's keytool. start()
 * also points the JVM's https proxy at a tunnel to it and its trust store at that certificate, so
 * that every https request of OkHttp and Glide reaches it.
 */
public class TrainingBackend {

    public static class Course {
        public List<Chapter> chapters;
    }

    public static class Chapter {
        public String id, title;
        public Map<String, String> video;
        public List<Question> questions;
    }

    public static class Question {
        public String id, text, answer;
        public List<String> options;

        String option(String name) {
            return options.get(Integer.parseInt(name.substring(3)) - 1);
        }
    }

    public static class User {
        public String loginName, name, email, mobile, password, regAt, dob = "", postalCode = "", gender = "";
        public String profilePic, consentForm, aidCpr, rating;
        public final Map<String, String> answers = new HashMap<>();
        public final Map<String, Boolean> results = new HashMap<>();
    }

    private static final List<String> CHAPTER_CALLS = List.of("get-quiz-video", "get-quiz-questions", "submit-step", "thank-to-user");
    private static final List<String> USER_CALLS = List.of("logout-user", "get-user-details", "update-profile", "update-profile-pic",
            "get-all-category", "get-all-viewed", "get-quiz-start", "submit-single-ans", "submit-rating", "get-quiz-video",
            "get-quiz-questions", "submit-step", "thank-to-user");

    private static final String HOST = "training-backend.example";
    private static final String PASSWORD = "stand-in";

    private static TrainingBackend running;

    private final HttpsServer server;
    private final ServerSocket tunnel;
    public final Course course;
    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * Calls that fail, as on a failing server or a lost network: each is answered with the given
     * HTTP status, or with 0 its connection is dropped unanswered.
     */
    public final Map<String, Integer> failing = new HashMap<>();

    /**
     * Starts the stand-in once per class loader and points the JVM's https proxy and trust store
     * at it.
     */
    public static synchronized TrainingBackend start() throws Exception {
        if (running == null) {
            running = new TrainingBackend();
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(running.tunnel.getLocalPort()));
        return running;
    }

    /**
     * Makes the stand-in's certificate, one for the whole JVM, and points the JVM's trust store at
     * it; an https client made before this doesn't trust the stand-in.
     */
    public static synchronized Path trust() throws Exception {
        Path keyStore = Paths.get(System.getProperty("java.io.tmpdir"), "training-backend-" + ProcessHandle.current().pid() + ".p12");
        if (!Files.exists(keyStore)) {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-storetype", "PKCS12",
                    "-keystore", keyStore.toString(), "-storepass", PASSWORD).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool could not make the stand-in's certificate");
            }
            keyStore.toFile().deleteOnExit();
        }
        System.setProperty("javax.net.ssl.trustStore", keyStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return keyStore;
    }

    private TrainingBackend() throws Exception {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "course.json"))) {
            course = new Gson().fromJson(reader, Course.class);
        }
        Path keyStore = trust();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::acceptTunnels);
    }

    /**
     * The https proxy: answers each CONNECT and then relays the bytes both ways to the server.
     */
    private void acceptTunnels() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                daemon(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (client; Socket target = new Socket("127.0.0.1", server.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            for (int last = 0, c; last != 0x0d0a0d0a && (c = in.read()) >= 0; ) {
                last = last << 8 | c;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            daemon(() -> {
                try {
                    in.transferTo(target.getOutputStream());
                    target.shutdownOutput();
                } catch (IOException ignored) {
                    // the other direction has closed both sockets
                }
            });
            target.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // the app closed the connection
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().replaceFirst("^/service/user/", "");
        Integer failure = failing.get(call);
        if (failure != null && failure == 0) {
            exchange.close();
            return;
        }
        if (failure != null) {
            send(exchange, failure, "application/json", "{\"success\":false,\"message\":\"Server error\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        } else {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        if (call.startsWith("uploads/") && uploads.containsKey(call.substring(8))) {
            send(exchange, 200, "application/octet-stream", uploads.get(call.substring(8)));
            return;
        }
        Map<String, Object> answer = answer(call, params, files, exchange);
        if (answer == null) {
            send(exchange, 404, "application/json", "{\"success\":false,\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> answer(String call, Map<String, String> params, Map<String, byte[]> files, HttpExchange exchange) {
        switch (call) {
            case "signup":
                return signup(params);
            case "login":
                return login(params.get("user_email"), params.get("user_password"));
            case "forgot-password":
                for (User user : users) {
                    if (user.email.equalsIgnoreCase(params.get("user_email"))) {
                        return reply(true, "A link to reset your password has been sent to " + user.email);
                    }
                }
                return reply(false, "No account is registered with " + params.get("user_email"));
        }
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        User user = tokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (!USER_CALLS.contains(call)) {
            return null;
        }
        if (user == null) {
            return reply(false, "Your session has ended. Please log in again.");
        }
        if (params.containsKey("user_id") && !params.get("user_id").equals(user.name)) {
            return reply(false, "No such user");
        }
        Chapter chapter = chapter(params.containsKey("user_step") ? params.get("user_step") : params.get("step"));
        if (chapter == null && CHAPTER_CALLS.contains(call)) {
            return reply(false, "No such chapter");
        }
        switch (call) {
            case "logout-user":
                tokens.values().remove(user);
                return reply(true, "You are logged out");
            case "get-user-details":
                return userDetails(user, exchange.getRequestHeaders().getFirst("Host"));
            case "update-profile":
                user.dob = params.get("dob");
                user.gender = params.get("gender");
                user.postalCode = params.get("postal_code");
                user.profilePic = store(files, "profile_pic", user.profilePic);
                user.consentForm = store(files, "consent_form", user.consentForm);
                user.aidCpr = store(files, "aid_cpr", user.aidCpr);
                return reply(true, "Your profile is updated");
            case "update-profile-pic":
                if (!files.containsKey("profile_pic")) {
                    return reply(false, "Please pick a picture");
                }
                user.profilePic = store(files, "profile_pic", user.profilePic);
                return reply(true, "Your profile picture is updated");
            case "get-all-category":
                return categories(user);
            case "get-all-viewed":
                return nextChapter(user) < 0 ? reply(true, "You have passed every chapter") : reply(false, "Some chapters are not passed yet");
            case "get-quiz-start":
                return quizStart(user);
            case "submit-single-ans":
                for (Chapter each : course.chapters) {
                    for (Question question : each.questions) {
                        if (question.id.equals(params.get("qns_id"))) {
                            user.answers.put(question.id, params.get("qsn_ans"));
                            return reply(true, "Your answer is saved");
                        }
                    }
                }
                return reply(false, "No such question");
            case "submit-rating":
                if (params.getOrDefault("user_rating", "").isEmpty()) {
                    return reply(false, "Please rate the course before you submit");
                }
                user.rating = params.get("user_rating");
                return reply(true, "Thank you for rating the course");
            case "get-quiz-video":
                return video(user, chapter);
            case "get-quiz-questions":
                return questions(chapter);
            case "submit-step":
                boolean passed = true;
                for (Question question : chapter.questions) {
                    passed &= question.answer.equals(user.answers.get(question.id));
                }
                user.results.put(chapter.id, passed);
                return reply(true, passed ? "You passed " + chapter.title : "You did not pass " + chapter.title);
            default:
                return result(user, chapter);
        }
    }

    private Map<String, Object> signup(Map<String, String> params) {
        for (User user : users) {
            if (user.loginName.equalsIgnoreCase(params.get("user_login_name"))) {
                return reply(false, "The user name " + user.loginName + " is already taken");
            }
            if (user.email.equalsIgnoreCase(params.get("user_email"))) {
                return reply(false, "The e-mail " + user.email + " is already registered");
            }
        }
        User user = new User();
        user.loginName = params.get("user_login_name");
        user.name = params.get("user_name");
        user.email = params.get("user_email");
        user.mobile = params.get("user_mobile");
        user.password = params.get("user_pwd");
        user.regAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        users.add(user);
        return reply(true, "Registration successful. You can log in now.");
    }

    private Map<String, Object> login(String loginOrEmail, String password) {
        for (User user : users) {
            if ((user.loginName.equals(loginOrEmail) || user.email.equalsIgnoreCase(loginOrEmail)) && user.password.equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                Map<String, Object> answer = reply(true, "Login successful");
                answer.put("token", token);
                answer.put("authdata", map("user_name", user.name));
                return answer;
            }
        }
        return reply(false, "Invalid user name or password");
    }

    private Map<String, Object> userDetails(User user, String host) {
        String address = "https://" + host + "/service/user/uploads/";
        Map<String, Object> answer = reply(true, "User details");
        answer.put("user_data", map("name", user.name, "email", user.email, "mobile", user.mobile, "reg_at", user.regAt,
                "profile_pic", user.profilePic == null ? "" : address + user.profilePic,
                "dob", user.dob, "postal_code", user.postalCode, "gender", user.gender));
        return answer;
    }

    private Map<String, Object> categories(User user) {
        List<Object> data = new ArrayList<>();
        for (Chapter chapter : course.chapters) {
            data.add(map("id", chapter.id, "cat_title", chapter.title, "cat_viewed", passed(user, chapter) ? "1" : "2"));
        }
        Map<String, Object> answer = reply(true, "Chapters");
        answer.put("data", data);
        return answer;
    }

    private Map<String, Object> quizStart(User user) {
        int next = nextChapter(user);
        if (next >= 0) {
            Map<String, Object> answer = reply(true, "Chapter " + (next + 1) + " is next");
            answer.put("quiz_start", String.valueOf(next + 1));
            return answer;
        }
        Map<String, Object> answer = reply(false, "You have completed all steps");
        answer.put("quiz_start", String.valueOf(course.chapters.size() + 1));
        answer.put("rating", user.rating != null);
        return answer;
    }

    private Map<String, Object> video(User user, Chapter chapter) {
        Map<String, Object> answer = reply(true, chapter.title);
        answer.put("quiz_data", List.of(map("vid_title", chapter.video.get("title"), "vid_desc", chapter.video.get("description"),
                "vid_path", chapter.video.get("address"), "quiz", chapter.id, "status", passed(user, chapter) ? "1" : "2",
                "added_at", chapter.video.get("added_at"))));
        return answer;
    }

    private Map<String, Object> questions(Chapter chapter) {
        List<Object> list = new ArrayList<>();
        for (Question question : chapter.questions) {
            list.add(map("id", question.id, "qsn_title", question.text, "opt1", question.options.get(0),
                    "opt2", question.options.get(1), "opt3", question.options.get(2), "opt4", question.options.get(3)));
        }
        Map<String, Object> answer = reply(true, chapter.title);
        answer.put("quiz_questions", list);
        return answer;
    }

    private Map<String, Object> result(User user, Chapter chapter) {
        if (!user.results.containsKey(chapter.id)) {
            return reply(false, "Please submit the quiz of this chapter first");
        }
        List<Object> list = new ArrayList<>();
        for (Question question : chapter.questions) {
            list.add(map("question", question.text, "ans", question.option(question.answer)));
        }
        Map<String, Object> answer = reply(true, passed(user, chapter) ? "You are passed" : "You are not passed");
        answer.put("passed", passed(user, chapter));
        answer.put("questions", list);
        return answer;
    }

    private boolean passed(User user, Chapter chapter) {
        return Boolean.TRUE.equals(user.results.get(chapter.id));
    }

    /**
     * The index of the first chapter that the user has not passed, or -1 once all are passed.
     */
    private int nextChapter(User user) {
        for (int i = 0; i < course.chapters.size(); i++) {
            if (!passed(user, course.chapters.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private Chapter chapter(String id) {
        for (Chapter chapter : course.chapters) {
            if (chapter.id.equals(id)) {
                return chapter;
            }
        }
        return null;
    }

    /**
     * Keeps an uploaded file under a new name and gives that name, or the old one when no such
     * file was sent.
     */
    private String store(Map<String, byte[]> files, String part, String old) {
        if (!files.containsKey(part)) {
            return old;
        }
        String name = (uploads.size() + 1) + "_" + part;
        uploads.put(name, files.get(part));
        return name;
    }

    public User user(String loginName) {
        for (User user : users) {
            if (user.loginName.equals(loginName)) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> reply(boolean success, String message) {
        return map("success", success, "message", message);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static void parse(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
    }

    /**
     * Splits a multipart/form-data body: text parts go to params, parts with a file name to files.
     * ISO-8859-1 maps each byte to one char, so file contents survive the round trip.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = headers.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"") && !content.isEmpty()) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (!headers.contains("filename=\"")) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
