/*
 * A plain stand-in for Whist's game server, which cannot be had: an in-memory HTTP relay that
 * answers each endpoint the app posts to in the form the app's own code reads (shared/SERVER.md
 * worked that form out from the client). It hands out ids, keeps names, relays the lobby's
 * messages to every logged-on user, keeps each game's messages in order for its members, answers
 * joins with their result codes, keeps ratings from the ratings messages and best scores per
 * board. It knows no game rules. JDK only.
 *
 * Start: java stubs/WhistServer.java <port>   (listens on 127.0.0.1)
 * Point the app at it with the system property whist.server=127.0.0.1:<port>.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WhistServer {
    static final String WELCOME = "Welcome to Whist";

    static class User {
        int id, country, rating = 1000, hands, num;
        double average;
        String name = "";
        boolean online;
        String lastGameM = "";
        String lastGameReply = "";
    }

    /** A message log with absolute sequence numbers, shown to clients as cyclic ids. */
    static class Log {
        final List<String> messages = new ArrayList<>();
        final List<Integer> onlyFor = new ArrayList<>();
        final int cycle, first;

        Log(int cycle, int first) {
            this.cycle = cycle;
            this.first = first;
        }

        int id(int seq) {
            return seq % cycle + first;
        }

        int next() {
            return messages.size();
        }

        int append(String message, int onlyForUser) {
            messages.add(message);
            onlyFor.add(onlyForUser);
            return id(messages.size() - 1);
        }

        /** The sequence number a client's cursor stands for: the one in (next - cycle, next] with that id. */
        int seq(int cursor) {
            for (int s = next(); s > next() - cycle && s >= 0; s--)
                if (id(s) == cursor) return s;
            return next();
        }

        String reply(int cursor, String key, int user, int max) {
            StringBuilder b = new StringBuilder().append(id(next()));
            List<String> rows = new ArrayList<>();
            for (int s = seq(cursor); s < next(); s++)
                if (onlyFor.get(s) == 0 || onlyFor.get(s) == user)
                    rows.add("{\"" + key + "\":" + id(s) + ",\"MESSAGE\":\"" + messages.get(s) + "\"}");
            if (rows.size() > max) rows = rows.subList(rows.size() - max, rows.size());
            return rows.isEmpty() ? b.append('n').toString() : b.append('[').append(String.join(",", rows)).append(']').toString();
        }
    }

    static class Game {
        int num, gameId, players, type, privacy, numHands, hand;
        String name, password;
        final List<Integer> ids = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        final Log log = new Log(49, 1);
        final Set<Integer> ratedHands = new HashSet<>();
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Game> games = new LinkedHashMap<>();
    final Log lobby = new Log(1000, 0);
    final Map<Integer, Map<Integer, Integer>> scores = new HashMap<>();
    int nextUserId = 1, nextGameId = 1;

    public static void main(String[] args) throws IOException {
        WhistServer server = new WhistServer();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        http.createContext("/", server::handle);
        http.start();
        System.out.println("WhistServer listening on 127.0.0.1:" + args[0]);
    }

    void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String path = exchange.getRequestURI().getPath();
        String reply;
        int status = 200;
        try {
            synchronized (this) {
                reply = answer(path.substring(path.lastIndexOf('/') + 1), form);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = "C";
        }
        if (reply == null) {
            status = 404;
            reply = "";
        }
        byte[] out = reply.getBytes(StandardCharsets.ISO_8859_1);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    String answer(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "requestid.php": {
                User u = user(nextUserId++);
                u.name = f.getOrDefault("n", "");
                return Integer.toString(u.id);
            }
            case "changename.php":
                user(Integer.parseInt(f.get("i").trim())).name = f.getOrDefault("n", "");
                return "0";
            case "getscores.php":
                return scores(decodeU(f.get("u")), Decode(f.getOrDefault("n", "")));
            case "logon.php": {
                int[] u = decodeU(f.get("u"));
                User user = user(u[1]);
                user.name = f.getOrDefault("n", user.name);
                user.country = u[4];
                user.online = true;
                // the cursor handed back points at this user's own logon message: every lobby
                // message goes to every logged-on user, its author included
                int lid = lobby.append("0403" + I(online()), 0);
                return "0," + online() + "," + WELCOME + "," + lid + gamesJson();
            }
            case "lobbymessage.php": {
                int[] u = decodeU(f.get("u"));
                lobbyMessage(user(u[1]), f.get("m"));
                return lobby.reply(u[2], "LID", u[1], 50);
            }
            case "gamemessage.php":
                return gameMessage(f.get("m"));
            case "leavegame.php": {
                int[] u = decodeU(f.get("u"));
                User user = user(u[1]);
                leaveAdjust(user, f.get("m"));
                leave(user, u[2] != 0 ? u[2] : user.num, u[3]);
                return online() + "," + WELCOME + "," + lobby.id(lobby.next()) + gamesJson();
            }
            case "logoff.php": {
                int[] u = decodeU(f.get("u"));
                User user = user(u[1]);
                leaveAdjust(user, f.get("m"));
                if (user.num != 0 || u[2] != 0) leave(user, u[2] != 0 ? u[2] : user.num, u[3]);
                user.online = false;
                lobby.append("0603" + I(online()), 0);
                return "0";
            }
            case "getratings.php":
                return ratings(decodeU(f.get("u")));
            default:
                return null;
        }
    }

    User user(int id) {
        return users.computeIfAbsent(id, k -> {
            User u = new User();
            u.id = k;
            nextUserId = Math.max(nextUserId, k + 1);
            return u;
        });
    }

    int online() {
        return (int) users.values().stream().filter(u -> u.online).count();
    }

    // ---- lobby -------------------------------------------------------------------------------

    void lobbyMessage(User user, String m) {
        if (m == null || m.length() < 4 || B(m, 0) == 0) return;
        String sub = m.substring(2);
        switch (B(sub, 0)) {
            case 0x01: // chat, relayed verbatim
                lobby.append(sub, 0);
                break;
            case 0x02: { // create
                int k = 4;
                String name = Sraw(sub, k);
                k += name.length();
                String player = Sraw(sub, k);
                k += player.length();
                String password = Sraw(sub, k);
                k += password.length();
                String payload = sub.substring(4, k + 8);
                int num = 1;
                while (games.containsKey(num)) num++;
                if (num >= 50) {
                    lobby.append("02" + B(B(sub, 2) + 7) + payload + B(50) + I(user.id) + I(0), user.id);
                    break;
                }
                Game g = new Game();
                g.num = num;
                g.gameId = nextGameId++;
                g.name = name;
                g.password = password;
                g.players = B(sub, k);
                g.type = B(sub, k + 2);
                g.privacy = B(sub, k + 4);
                g.numHands = B(sub, k + 6);
                g.ids.add(user.id);
                g.names.add(player);
                games.put(num, g);
                user.num = num;
                lobby.append("02" + B(B(sub, 2) + 7) + payload + B(num) + I(user.id) + I(g.gameId), 0);
                break;
            }
            case 0x03: { // join
                String player = Sraw(sub, 4);
                int k = 4 + player.length();
                int num = B(sub, k), gameId = I(sub, k + 2);
                Game g = games.get(num);
                int result, mid = 0;
                if (g == null || g.gameId != gameId) result = 3;
                else if (g.ids.size() >= g.players) result = 2;
                else if (g.hand > 0) result = g.hand >= g.numHands ? 3 : 4;
                else result = 1;
                if (result == 1 || result == 4) {
                    g.ids.add(user.id);
                    g.names.add(player);
                    user.num = num;
                    mid = result == 1 ? g.log.append("03" + members(g), 0)
                            : g.log.append("0b" + B(3 + player.length() / 2) + I(user.id) + player, 0);
                }
                int seat = g == null ? 0 : g.ids.size();
                lobby.append("03" + B(B(sub, 2) + 6) + sub.substring(4, k + 8) + B(result) + B(seat) + I(user.id) + B(mid),
                        result == 1 || result == 4 ? 0 : user.id);
                break;
            }
            case 0x08: { // a client removes a user that a start left out
                int id = I(sub, 4);
                drop(games.get(B(sub, 10)), id);
                user(id).num = 0;
                lobby.append(sub, 0);
                break;
            }
            default:
        }
    }

    String members(Game g) {
        StringBuilder b = new StringBuilder(B(g.ids.size()));
        for (int i = 0; i < g.ids.size(); i++) b.append(g.names.get(i)).append(I(g.ids.get(i)));
        return b.toString();
    }

    /** Takes a user out of a game's seats, compacting them; a game left with no humans is deleted. */
    boolean drop(Game g, int id) {
        if (g == null || !g.ids.contains(id)) return false;
        g.names.remove(g.ids.indexOf(id));
        g.ids.remove((Integer) id);
        if (g.ids.isEmpty()) games.remove(g.num);
        return true;
    }

    void leave(User user, int num, int aiName) {
        Game g = games.get(num);
        user.num = 0;
        if (!drop(g, user.id)) return;
        g.log.append("05" + members(g) + I(user.id) + B(aiName), 0);
        lobby.append("0504" + I(user.id) + B(num), 0);
    }

    String gamesJson() {
        if (games.isEmpty()) return "n";
        List<String> list = new ArrayList<>();
        for (Game g : games.values()) {
            StringBuilder b = new StringBuilder("{\"NUM\":" + g.num + ",\"REALPLAYERS\":" + g.ids.size() + ",\"NUMPLAYERS\":" + g.players
                    + ",\"PRIVATE\":" + g.privacy + ",\"GAMETYPE\":" + g.type + ",\"HAND\":" + g.hand + ",\"NUMHANDS\":" + g.numHands
                    + ",\"GAMEID\":" + g.gameId + ",\"GAMENAME\":\"" + g.name + "\",\"PASSWORD\":\"" + g.password + "\"");
            for (int s = 0; s < 6; s++) b.append(",\"NAME").append(s + 1).append("\":\"").append(s < g.names.size() ? g.names.get(s) : "").append('"');
            for (int s = 0; s < 6; s++) b.append(",\"ID").append(s + 1).append("\":").append(s < g.ids.size() ? g.ids.get(s) : 0);
            list.add(b.append('}').toString());
        }
        return "[" + String.join(",", list) + "]";
    }

    // ---- games -------------------------------------------------------------------------------

    String gameMessage(String m) {
        int num = B(m, 0), id = I(m, 2), cursor = B(m, 8), count = B(m, 10);
        Game g = games.get(num);
        if (g == null || !g.ids.contains(id)) return "D";
        User user = user(id);
        if (count > 0 && m.equals(user.lastGameM)) return user.lastGameReply;
        int k = 12;
        for (int i = 0; i < count; i++) {
            int end;
            if (i == count - 1) end = m.length();
            else if (B(m, k + 2) == 0xff) end = k + 12 + 2 * I(m, k + 4);
            else end = k + 4 + 2 * B(m, k + 2);
            String sub = m.substring(k, end);
            k = end;
            g.log.append(sub, 0);
            int key = B(sub, 0);
            if (key == 0x07) { // start
                g.hand = 1;
                g.numHands = B(sub, 4);
                lobby.append("0706" + B(num) + B(1) + B(g.numHands) + I(g.gameId), 0);
            } else if (key == 0x0d) { // ratings at the end of a hand
                int next = B(sub, 4);
                if (g.ratedHands.add(next)) {
                    int n = B(sub, 6);
                    for (int r = 0; r < n; r++) adjust(user(I(sub, 8 + 18 * r)), I(sub, 14 + 18 * r), I(sub, 20 + 18 * r));
                    g.hand = next;
                    lobby.append("0706" + B(num) + B(next) + B(0) + I(g.gameId), 0);
                }
            }
        }
        String reply = g.log.reply(cursor, "MID", id, 25);
        if (count > 0) {
            user.lastGameM = m;
            user.lastGameReply = reply;
        }
        return reply;
    }

    /** A LeaveAdjust m (01 I(adj+1000) I(avg)) or nothing (00). */
    void leaveAdjust(User user, String m) {
        if (m != null && m.length() >= 14 && B(m, 0) == 1) adjust(user, I(m, 2), I(m, 8));
    }

    void adjust(User user, int ratingPlus1000, int averagePlus5M) {
        user.rating += ratingPlus1000 - 1000;
        user.average = (user.average * user.hands + (averagePlus5M - 5e6) / 1e6) / (user.hands + 1);
        user.hands++;
    }

    String ratings(int[] u) {
        User me = user(u[0]);
        int sort = u[2] % 10;
        boolean onlineOnly = u[2] >= 10;
        List<User> list = new ArrayList<>();
        for (User x : users.values()) if (!x.name.isEmpty() && (!onlineOnly || x.online)) list.add(x);
        Comparator<User> by = sort == 1 ? Comparator.comparingDouble(x -> x.average) : sort == 2 ? Comparator.comparingInt(x -> x.hands)
                : Comparator.comparingInt(x -> x.rating);
        list.sort(by.reversed());
        if (list.size() > Math.min(u[3], 500)) list = list.subList(0, Math.min(u[3], 500));
        int position = list.indexOf(me);
        StringBuilder b = new StringBuilder(me.rating + "," + me.hands + "," + me.average + "," + (position < 0 ? list.size() : position));
        if (list.isEmpty()) return b.append('n').toString();
        List<String> rows = new ArrayList<>();
        for (User x : list)
            rows.add("{\"NAME\":\"" + x.name + "\",\"ID\":" + x.id + ",\"RATING\":" + x.rating + ",\"HANDS\":" + x.hands + ",\"AVERAGE\":" + x.average
                    + ",\"COUNTRY\":" + x.country + "}");
        return b.append('[').append(String.join(",", rows)).append(']').toString();
    }

    // ---- best scores -------------------------------------------------------------------------

    String scores(int[] u, String name) {
        User user = user(u[1]);
        if (!name.isEmpty()) user.name = name;
        int board = u[2], score = u[3] << 8 >> 8, limit = Math.min(u[4], 50);
        Map<Integer, Integer> table = scores.computeIfAbsent(board, k -> new HashMap<>());
        if (board == 24) table.put(user.id, score);
        else table.merge(user.id, score, Math::max);
        List<Map.Entry<Integer, Integer>> list = new ArrayList<>(table.entrySet());
        list.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed());
        int position = 1;
        while (position <= list.size() && list.get(position - 1).getKey() != user.id) position++;
        StringBuilder b = new StringBuilder();
        String plain = Decode(name);
        if (plain.length() > 5 && plain.substring(0, 5).equalsIgnoreCase("RESET")) b.append(user.rating).append(',').append(name).append(',');
        b.append(position).append('[');
        for (int i = 0; i < Math.min(limit, list.size()); i++) {
            User x = user(list.get(i).getKey());
            b.append(i > 0 ? "," : "").append("{\"NAME\":\"").append(x.name).append("\",\"SCORE\":").append(list.get(i).getValue()).append(",\"ID\":").append(x.id).append('}');
        }
        return b.append(']').toString();
    }

    // ---- encodings ---------------------------------------------------------------------------

    static String B(int v) {
        return String.format("%02x", v & 0xff);
    }

    static String I(int v) {
        return String.format("%06x", v & 0xffffff);
    }

    static int B(String hex, int at) {
        return Integer.parseInt(hex.substring(at, at + 2), 16);
    }

    static int I(String hex, int at) {
        return Integer.parseInt(hex.substring(at, at + 6), 16);
    }

    /** The raw S string (its length byte and its characters, as hex) at a position. */
    static String Sraw(String hex, int at) {
        return hex.substring(at, at + 2 + 2 * B(hex, at));
    }

    /** The u field: a 16-digit and an 8-digit key, then one 6-digit block per integer. */
    static int[] decodeU(String u) {
        int[] key = new int[16], upper = new int[8];
        for (int i = 0; i < 16; i++) key[i] = Character.digit(u.charAt(i), 16);
        for (int i = 0; i < 8; i++) upper[i] = Character.digit(u.charAt(16 + i), 16);
        int[] values = new int[(u.length() - 24) / 6];
        for (int j = 0; j < values.length; j++) {
            int e4 = B(u, 24 + 6 * j), e8 = Integer.parseInt(u.substring(26 + 6 * j, 30 + 6 * j), 16), n = 0;
            for (int i = 0; i < 8; i++) if ((e4 >> upper[i] & 1) != 0) n |= 1 << (16 + i);
            for (int i = 0; i < 16; i++) if ((e8 >> key[i] & 1) != 0) n |= 1 << i;
            values[j] = n;
        }
        return values;
    }

    /** Reverses one TrimName: ^xx becomes the character xx. */
    static String Decode(String name) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            if (name.charAt(i) == '^' && i + 2 < name.length()) {
                b.append((char) Integer.parseInt(name.substring(i + 1, i + 3), 16));
                i += 2;
            } else b.append(name.charAt(i));
        }
        return b.toString();
    }
}
