package META_INF.byCCBlueX.LiquidBounce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import net.minecraft.client.network.NetHandlerLoginClient;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.login.client.C01PacketEncryptionResponse;
import net.minecraft.network.login.server.S01PacketEncryptionRequest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.newsclub.net.unix.AFUNIXServerSocket;
import org.newsclub.net.unix.AFUNIXSocketAddress;

@Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class NetworkTest {
    /** A chat listener that keeps what the connection tells it. */
    private static final class Recorder extends ChatMessenger {
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();

        @Override
        public void onHandshake(boolean success) {
            events.add("handshake " + success);
        }

        @Override
        public void onMessage(String message) {
            events.add("message " + message);
        }

        @Override
        public void onError(Throwable cause) {
            events.add("error");
        }

        @Override
        public void onDisconnect() {
            events.add("disconnect");
        }

        String next() throws InterruptedException {
            String event = events.poll(5, TimeUnit.SECONDS);
            return event == null ? "nothing" : event;
        }
    }

    /** A websocket (or plain HTTP) server on loopback; its last text frame goes to {@code received}. */
    private static final class LocalServer implements AutoCloseable {
        final NioEventLoopGroup group = new NioEventLoopGroup(1);
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        volatile ChannelHandlerContext peer;
        final Channel channel;

        LocalServer(boolean websocket) throws InterruptedException {
            ChannelHandler last = websocket ? new SimpleChannelInboundHandler<TextWebSocketFrame>() {
                @Override
                protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
                    peer = ctx;
                    received.add(frame.text());
                    ctx.writeAndFlush(new TextWebSocketFrame("hello back"));
                }
            } : new SimpleChannelInboundHandler<FullHttpRequest>() {
                @Override
                protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
                    DefaultFullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.NOT_FOUND);
                    HttpUtil.setContentLength(response, 0);
                    ctx.writeAndFlush(response);
                }
            };
            channel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(8192));
                            if (websocket) {
                                ch.pipeline().addLast(new WebSocketServerProtocolHandler("/chat"));
                            }
                            ch.pipeline().addLast(last);
                        }
                    }).bind("127.0.0.1", 0).sync().channel();
        }

        URI uri() {
            return URI.create("ws://127.0.0.1:" + ((java.net.InetSocketAddress) channel.localAddress()).getPort() + "/chat");
        }

        @Override
        public void close() {
            channel.close().syncUninterruptibly();
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
        }
    }

    /** The handler clears the connection's state just after it tells the listener. */
    private static void waitUntilNotReady(ChatMessenger chat) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (chat.isReady() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertFalse(chat.isReady());
    }

    @Test
    void chatClientSendsAndReceivesTextFramesAndSeesTheServerClose() throws Exception {
        ClientTestSupport.start();
        try (LocalServer server = new LocalServer(true)) {
            Recorder chat = new Recorder();
            chat.connect(server.uri());
            assertEquals("handshake true", chat.next());
            assertTrue(chat.isReady());

            chat.sendMessage("hi all");
            assertEquals("{\"content\":\"hi all\"}", server.received.poll(5, TimeUnit.SECONDS));
            assertEquals("message hello back", chat.next());
            chat.sendMessageTo("someone", "hi you");
            assertEquals("{\"receiver\":\"someone\",\"content\":\"hi you\"}", server.received.poll(5, TimeUnit.SECONDS));
            assertEquals("message hello back", chat.next());

            server.peer.writeAndFlush(new CloseWebSocketFrame());
            assertEquals("disconnect", chat.next());
            waitUntilNotReady(chat);
            chat.disconnect();
        }
    }

    @Test
    void chatClientReportsAFailedHandshakeAndARefusedConnection() throws Exception {
        try (LocalServer server = new LocalServer(false)) {
            Recorder chat = new Recorder();
            Exception failure = assertThrows(Exception.class, () -> chat.connect(server.uri()));
            assertInstanceOf(WebSocketHandshakeException.class, failure);
            assertEquals("handshake false", chat.next());
            assertEquals("disconnect", chat.next());
            waitUntilNotReady(chat);
        }

        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Recorder chat = new Recorder();
        Exception refused = assertThrows(Exception.class, () -> chat.connect(URI.create("ws://127.0.0.1:" + port + "/chat")));
        assertInstanceOf(ConnectException.class, refused);
        assertFalse(chat.isReady());
    }

    private static byte[] frame(int type, String body) {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(8 + data.length).putInt(Integer.reverseBytes(type))
                .putInt(Integer.reverseBytes(data.length)).put(data).array();
    }

    private static String readFrame(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        int type = Integer.reverseBytes(data.readInt());
        byte[] body = new byte[Integer.reverseBytes(data.readInt())];
        data.readFully(body);
        return type + " " + new String(body, StandardCharsets.UTF_8);
    }

    @Test
    void unixSocketConnectionReadsAndWritesFrames() throws Exception {
        File path = new File(Files.createTempDirectory("ipc").toFile(), "socket");
        BlockingQueue<String> serverSaw = new LinkedBlockingQueue<>();
        try (AFUNIXServerSocket server = AFUNIXServerSocket.bindOn(AFUNIXSocketAddress.of(path))) {
            Thread peer = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    OutputStream out = socket.getOutputStream();
                    out.write(frame(PacketFrame.FrameType.FRAME.ordinal(), "{\"cmd\":\"ready\"}"));
                    serverSaw.add(readFrame(socket.getInputStream()));
                    out.write(frame(PacketFrame.FrameType.FRAME.ordinal(), "not json"));
                    out.write(frame(9, "{}"));
                    serverSaw.add(readFrame(socket.getInputStream()));
                } catch (IOException e) {
                    serverSaw.add("server failed: " + e);
                }
            });
            peer.setDaemon(true);
            peer.start();

            HashMap<String, TaskDispatcher> tasks = new HashMap<>();
            UnixSocketConnection connection = new UnixSocketConnection(new EntryVisitor(), tasks, path.getPath());
            List<PacketFrame> heard = new ArrayList<>();
            connection.setPacketListener((client, frame) -> heard.add(frame));

            PacketFrame first = connection.readPacket();
            assertEquals(PacketFrame.FrameType.FRAME, first.getType());
            assertEquals("{\"cmd\":\"ready\"}", first.getBody().toString());
            assertEquals(java.util.Collections.singletonList(first), heard);

            connection.sendPacket(PacketFrame.FrameType.FRAME, new FrameBody("{\"cmd\":\"ask\"}"), new TaskDispatcher(frame -> { }));
            String nonce = tasks.keySet().iterator().next();
            assertEquals(PacketFrame.FrameType.FRAME.ordinal() + " {\"cmd\":\"ask\",\"nonce\":\"" + nonce + "\"}",
                    serverSaw.poll(5, TimeUnit.SECONDS));

            assertThrows(InvalidFormatException.class, connection::readPacket);
            assertThrows(IOException.class, connection::readPacket);

            connection.disconnect();
            assertEquals(PacketFrame.FrameType.CLOSE.ordinal() + " {}", serverSaw.poll(5, TimeUnit.SECONDS));
            assertEquals(ConnectionState.CLOSED, connection.getState());
            assertThrows(IOException.class, connection::readPacket);
            assertThrows(IOException.class, () -> connection.write(new byte[] {1}));
        }

        assertThrows(IOException.class, () -> new UnixSocketConnection(new EntryVisitor(), new HashMap<>(), path.getPath()));
    }

    @Test
    void encryptionRequestIsAnsweredWithTheSharedKeyAndToken() throws Exception {
        ClientTestSupport.start();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair server = generator.generateKeyPair();
        byte[] token = {4, 8, 15, 16};
        NetworkManager connection = new NetworkManager();

        new NetHandlerLoginClient(connection).func_147389_a(new S01PacketEncryptionRequest("", server.getPublic(), token));

        assertEquals(1, connection.sentPackets.size());
        C01PacketEncryptionResponse answer = (C01PacketEncryptionResponse) connection.sentPackets.get(0);
        assertArrayEquals(token, answer.func_149299_b(server.getPrivate()));
        assertArrayEquals(connection.encryptionKey.getEncoded(), answer.func_149300_a(server.getPrivate()).getEncoded());
    }

    @Test
    void nameLookupFormatsTheUuid() {
        java.util.UUID uuid = java.util.UUID.randomUUID();
        assertEquals("profile/" + uuid, new UuidFormatter("profile/%s").formatUuid(uuid));
    }

    @Test
    void loopThreadRunsItsTaskUntilStopped() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        LoopThread loop = new LoopThread(runs::incrementAndGet, "loop");
        loop.start();
        long end = System.currentTimeMillis() + 5000;
        while (runs.get() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(1);
        }
        assertTrue(runs.get() >= 3);
        loop.stop();
        Thread.sleep(50);
        int stopped = runs.get();
        Thread.sleep(50);
        assertEquals(stopped, runs.get());
    }
}
