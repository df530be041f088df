/*
 * Stand-in for the group-chat socket server (not a part of the app): a TCP server on a loopback
 * port speaking the app's goim frames. A frame is: packet length (4 bytes, itself included),
 * header length (2, 16), version (2), operation (4), sequence (4), then the UTF-8 body.
 * Operations: 7 auth (JSON body; the member joins goim_auth.room_id and gets reply 8
 * {"code": 0, "message": its socket key}, or code 1 when the body is no auth), 2 heartbeat (reply
 * 3); any other operation is a room message, sent on to every member of the sender's room with
 * the same operation and body. The app finds it through the config store's SOCKET_HOST and
 * SOCKET_PORT.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GroupSocketServer {

    static final int OP_HEARTBEAT = 2;
    static final int OP_HEARTBEAT_REPLY = 3;
    static final int OP_AUTH = 7;
    static final int OP_AUTH_REPLY = 8;

    /** A connected client: its room once it has authenticated. */
    public static final class Member {
        public volatile String room;
        public volatile String mid;
        public volatile boolean closed;
        private final DataOutputStream out;

        Member(Socket socket) throws IOException {
            out = new DataOutputStream(socket.getOutputStream());
        }

        synchronized void send(int operation, int sequence, String body) throws IOException {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            out.writeInt(16 + bytes.length);
            out.writeShort(16);
            out.writeShort(1);
            out.writeInt(operation);
            out.writeInt(sequence);
            out.write(bytes);
            out.flush();
        }
    }

    /** A frame a client sent: its operation, body and the sender's room at that time. */
    public static final class Frame {
        public final int operation;
        public final String body;
        public final String room;

        Frame(int operation, String body, String room) {
            this.operation = operation;
            this.body = body;
            this.room = room;
        }
    }

    private final ServerSocket server;
    private final List<Member> members = new CopyOnWriteArrayList<>();
    private final List<Frame> received = new CopyOnWriteArrayList<>();

    /** Listens on 127.0.0.1 at port (0: any free port). */
    public GroupSocketServer(int port) throws IOException {
        server = new ServerSocket(port, 16, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "group-socket-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Frames received so far, in order. */
    public List<Frame> received() {
        return new ArrayList<>(received);
    }

    /** Connected clients (authenticated or not) that have not closed. */
    public List<Member> members() {
        List<Member> open = new ArrayList<>();
        for (Member member : members) {
            if (!member.closed) {
                open.add(member);
            }
        }
        return open;
    }

    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> serve(socket), "group-socket-member");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Member member = null;
        try (Socket s = socket; DataInputStream in = new DataInputStream(s.getInputStream())) {
            member = new Member(s);
            members.add(member);
            while (true) {
                int length = in.readInt();
                int headerLength = in.readUnsignedShort();
                in.readUnsignedShort();
                int operation = in.readInt();
                int sequence = in.readInt();
                in.skipBytes(Math.max(0, headerLength - 16));
                byte[] body = new byte[Math.max(0, length - Math.max(16, headerLength))];
                in.readFully(body);
                handle(member, operation, sequence, new String(body, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            if (member != null) {
                member.closed = true;
            }
        }
    }

    private void handle(Member member, int operation, int sequence, String body) throws IOException {
        received.add(new Frame(operation, body, member.room));
        if (operation == OP_HEARTBEAT) {
            member.send(OP_HEARTBEAT_REPLY, sequence, "");
        } else if (operation == OP_AUTH) {
            JsonObject auth = null;
            try {
                auth = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("goim_auth");
            } catch (RuntimeException e) {
                // not an auth body
            }
            JsonObject reply = new JsonObject();
            if (auth == null) {
                reply.addProperty("code", 1);
                reply.addProperty("message", "认证信息无法读取");
            } else {
                member.room = StubApi.string(auth, "room_id");
                member.mid = StubApi.string(auth, "mid");
                reply.addProperty("code", 0);
                reply.addProperty("message", UUID.randomUUID().toString().replace("-", ""));
            }
            member.send(OP_AUTH_REPLY, sequence, reply.toString());
        } else if (member.room != null) {
            for (Member other : members()) {
                if (member.room.equals(other.room)) {
                    other.send(operation, sequence, body);
                }
            }
        }
    }
}
